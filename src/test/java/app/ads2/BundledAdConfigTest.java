package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.downloadprovider.homedownloadview.FileManagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pure.video.downloader.videodownloader.R;

/** With only the ad config the app ships, the home page shows its ad at the program's start. */
@RunWith(RobolectricTestRunner.class)
public class BundledAdConfigTest {

    @Test
    public void homePageShowsTheHomeAdOfTheBundledConfig() {
        // what earlier tests set in the process-wide holder goes; the start applies the defaults
        AdConfigManager.getInstance().configs.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // the remote-config defaults are applied, then the home page asks for its ad 300 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewGroup adContainer = activity.homeController.getContentView().findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(1, adContainer.getChildCount());
    }

    @Test
    public void fileManagerTabShowsTheFileManagerAdOfTheBundledConfig() {
        AdConfigManager.getInstance().configs.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nav_download).performClick();
        activity.mHomeDownloadView.tabLayout.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FileManagerView fileManager = activity.mHomeDownloadView.fileManagerView;
        // Robolectric's window never reports itself shown to its views; the test does, as a device would
        fileManager.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup adContainer = fileManager.adContainer;
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(1, adContainer.getChildCount());
    }
}
