/*
 * Carries out the context menu's chosen actions on the tab the menu was opened from. Links open as
 * new foreground or background tabs through that tab's manager, and text goes to the clipboard.
 * Images are either handed to the download helper or loaded into the same tab.
 */
package browser.contextmenu;

import android.app.Activity;

import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.tabmodel.TabModel;

import app.download.UrlActionHelper;

import app.tab.LoadUrlParams;
import app.tab.TabImpl;

import app.webview.api.WebViewController;

import app.util2.ClipboardUtils;

public class ContextMenuActionHandler implements ContextMenuActions {
    public final TabManager tabManager;
    public final Activity activity;
    public final WebViewController pageHost;
    public final TabImpl tabHolder;
    /**
     * The tab manager is read from the given tab once, here. So tabHolder must be non-null at
     * construction, even though saveImage and openImage check it for null later.
     */
    public ContextMenuActionHandler(TabImpl tabHolder, WebViewController pageHost, Activity activity) {
        this.tabHolder = tabHolder;
        this.pageHost = pageHost;
        this.activity = activity;
        this.tabManager = tabHolder.getTabManager();
    }

    @Override
    public void openInNewTab(String url) {
        // The foreground and background variants differ only in launch type. Both pass this
        // handler's tab and the same false flag to openNewTab.
        tabManager.openNewTab(
                url,
                TabModel.TabLaunchType.FROM_LONGPRESS_FOREGROUND,
                tabHolder,
                false
        );
    }

    @Override
    public void openInBackground(String url) {
        tabManager.openNewTab(
                url,
                TabModel.TabLaunchType.FROM_LONGPRESS_BACKGROUND,
                tabHolder,
                false
        );
    }

    @Override
    public void copyLink(String url) {
        ClipboardUtils.copyText(
                activity.getApplicationContext(),
                url,
                true
        );
    }

    @Override
    public void saveImage(String imgUrl, String titleOrUrl) {
        // The page title is null when there is no tab. The MIME type is fixed as JPEG and the size
        // as 0, whatever the actual image is.
        String pageTitle = tabHolder != null ? tabHolder.getTitle() : null;
        // Download and save image
        UrlActionHelper.handleUrlAction(
                activity,
                imgUrl,
                pageTitle,
                "",
                "image/jpeg",
                0L,
                titleOrUrl,
                null
        );
    }

    @Override
    public void openImage(String imageUrl, String title) {
        TabImpl tab = tabHolder;
        if (tab != null) {
            LoadUrlParams params = new LoadUrlParams(imageUrl);
            tab.loadUrlWithParams(params);
        }
    }
}
