package browser.contextmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnevia.browser.core.impl.tabmodel.TabModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.ContextMenuIds;
import app.tab.TabImpl;
import app.util2.ClipboardUtils;

/**
 * J24: long-pressing a link opens the link menu (the image rows stay hidden) and "copy link
 * address" puts the link on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkContextMenuTest {

    @Test
    public void linkMenuCopiesTheLinkAddress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabImpl tab = TabImpl.createNew(-1, activity, false, TabModel.TabLaunchType.FROM_LINK, -1, false);
        // What KWebPage.handleHitTestResult builds for a link (hit type 7).
        LinkContextInfo info = LinkContextInfo.create(0, "https://site.example/", "https://site.example/next",
                "Next page", "", null, "Next page");
        LinkContextMenu menu = new LinkContextMenu(activity, info, new ContextMenuActionHandler(tab, null, activity));
        menu.show(activity.getWindow().getDecorView(), false, 0, 0, false);

        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        CharSequence copy = menu.menu.findItem(ContextMenuIds.contextmenu_copy_link_address).getTitle();
        int row = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (copy.toString().equals(rows.getAdapter().getItem(i).toString())) row = i;
        }
        assertFalse(menu.menu.findItem(ContextMenuIds.contextmenu_save_image).isVisible());
        rows.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://site.example/next", ClipboardUtils.readClipboard(activity));
    }
}
