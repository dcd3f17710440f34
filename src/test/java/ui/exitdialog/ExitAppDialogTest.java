/*
 * Drives the browser from a launcher start to its exit sheet. With clear-on-exit set and one visit
 * and cookie stored, a back press at the root page should show a bottom sheet that names the app
 * and holds an ad. Confirming should then finish the activity and leave both history and cookies
 * empty.
 */
package ui.exitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.calnevia.browser.BrowserActivity;
import com.calnevia.browser.core.db.BrowserDatabaseManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.di.ServiceLocator;

import pure.video.downloader.videodownloader.R;
import testing.Journey;

@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {

    @Test
    public void exitSheetAsksByNameShowsTheExitAdAndConfirmLeavesClearingDataWhenAsked() {
        // Back at the browser's root page, with the shipped exit_app placement on the ads stand-in
        BrowserActivity activity = Journey.start();
        // "clear on exit" on (privacy settings), with a page visited and its cookie set
        ServiceLocator.getInstance().getPrefsStore().setClearHistoryOnExit(true);
        BrowserDatabaseManager.getInstance().recordVisit("Page", "https://page.example/");
        CookieManager.getInstance().setCookie("https://page.example/", "id=1");
        // Runs queued main-thread work, including tasks delayed up to two seconds, such as the
        // posted ad loads, before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView title = sheet.findViewById(R.id.title);
        // For example, with exit as "Exit" and app_name as "Browser", the title must read "Exit
        // Browser?".
        assertEquals(activity.getString(R.string.exit) + " " + activity.getString(R.string.app_name) + "?", title.getText().toString());
        ViewGroup adContainer = sheet.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        // A child proves an ad view was added, not only that the container was shown.
        assertTrue(adContainer.getChildCount() > 0);

        sheet.findViewById(R.id.btn_confirm).performClick();
        // No idle follows the click, so the finish and the clearing must happen within it.
        assertTrue(activity.isFinishing());
        assertTrue(BrowserDatabaseManager.getInstance().loadHistory().isEmpty());
        assertFalse(CookieManager.getInstance().hasCookies());
    }
}
