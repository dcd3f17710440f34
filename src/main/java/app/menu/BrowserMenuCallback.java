package app.menu;

import android.view.Menu;
import android.view.MenuItem;

import com.calnevia.browser.BrowserActivity;

import app.tab.TabImpl;

import app.billing.BillingManager;

import pure.video.downloader.videodownloader.R;

public class BrowserMenuCallback implements MenuCallback {
    public final BrowserActivity activity;

    public boolean canShowMenu() {
        return true;
    }

    public int getMenuMode() {
        return 0;
    }

    public BrowserMenuCallback(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * Reads the current tab. With no current tab the menu is left as it was. Every id looked up
     * here must exist in the menu, since findItem results are used without a null check.
     */
    public void updateMenu(Menu menu) {
        TabImpl tab = this.activity.getTabModel().getCurrentTab();
        if (tab != null) {
            // Page actions are hidden while the tab shows a native page. The family-apps entry is hidden
            // when billing is supported.
            boolean isNativePage = tab.isNativePage();
            boolean isSupported = BillingManager.getInstance().isSupported();
            menu.findItem(R.id.add_bookmark_menu_id).setVisible(!isNativePage);
            menu.findItem(R.id.find_in_page_menu_id).setVisible(!isNativePage);
            menu.findItem(R.id.copy_link_menu_id).setVisible(!isNativePage);
            menu.findItem(R.id.save_pdf_menu_id).setVisible(!isNativePage);
            menu.findItem(R.id.translate_menu_id).setVisible(!isNativePage);
            menu.findItem(R.id.family_apps_menu_id).setVisible(!isSupported);
            MenuItem findItem = menu.findItem(R.id.request_desktop_site_menu_id);
            findItem.setVisible(!isNativePage);
            // The desktop-site checkbox mirrors tab.isDesktopMode().
            findItem.setChecked(tab.isDesktopMode());
            menu.findItem(R.id.forward_menu_id).setEnabled(tab.canGoForward());
            menu.findItem(R.id.backward_menu_id).setEnabled(tab.canNavigateBack());
            menu.findItem(R.id.add_bookmark_menu_id).setEnabled(!isNativePage);
            menu.findItem(R.id.reload_menu_id).setEnabled(!isNativePage);
        }
    }
}
