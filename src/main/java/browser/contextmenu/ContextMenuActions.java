/*
 * Actions a context menu can trigger for a link or an image.
 */
package browser.contextmenu;

public interface ContextMenuActions {
    void openInBackground(String url);
    void openInNewTab(String url);
    void openImage(String url, String title);
    void saveImage(String url, String title);
    void copyLink(String url);
}
