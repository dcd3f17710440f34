package soldalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calnevia.browser.BrowserActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pure.video.downloader.videodownloader.R;
import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class SoldaLiaDialogTest {

    @Test
    public void familySheetListsTheFourAppsAndOpenLeadsToTheStorePage() {
        // The main menu's family-apps row opens the sheet
        BrowserActivity activity = Journey.start();
        Journey.pick(activity, R.string.menu_family_apps);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.rv_apps);
        assertEquals(4, apps.getAdapter().getItemCount());

        // The list has no child views until it is measured and laid out at 1000 × 4000, so that
        // getChildAt(1) is the second app's row.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 4000);
        apps.getChildAt(1).findViewById(R.id.btn_open).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=pure.lite.browser", store.getDataString());
    }
}
