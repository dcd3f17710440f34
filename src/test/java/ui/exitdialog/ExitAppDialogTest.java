package ui.exitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnevia.browser.dataprovider.ads.AdLoader2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads2.AdCallbackAdapter;
import app.ads2.AdConfigManager;

import pure.video.downloader.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {

    @Test
    public void exitSheetAsksByNameShowsTheExitAdAndConfirmLeaves() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The exit_app placement as the remote ad config names it, on the ads stand-in.
        AdConfigManager.getInstance().updateConfig("{\"config\":[{\"pos\":\"exit_app\",\"toggle\":true,"
                + "\"source\":[{\"name\":\"google\",\"id\":\"exit-banner\",\"type\":\"banner\"}]}]}");
        AdLoader2 exitAd = new AdLoader2(activity, AdConfigManager.getInstance().getAdConfig("exit_app"), new AdCallbackAdapter() {});
        exitAd.loadNextAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exitAd.canShow());

        new ExitAppDialog(activity, exitAd).showExitDialog();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView title = sheet.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.exit) + " " + activity.getString(R.string.app_name) + "?", title.getText().toString());
        ViewGroup adContainer = sheet.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertSame(exitAd.currentAdView(), adContainer.getChildAt(0));

        sheet.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
