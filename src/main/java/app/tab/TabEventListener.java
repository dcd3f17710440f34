/*
 * Interface a tab uses to report fullscreen, favicon, title, load, content, visibility, security,
 * progress, failure and URL changes, with each call naming the TabImpl concerned.
 */
package app.tab;

public interface TabEventListener {
   void onFullscreenChanged(TabImpl tab, boolean fullscreen);

   void onFaviconUpdated(TabImpl tab);

   void onTitleUpdated(TabImpl tab);

   void onPageLoaded(TabImpl tab);

   void onContentChanged(TabImpl tab);

   void onDestroyed(TabImpl tab);

   void onHidden(TabImpl tab);

   void onSecurityLevelChanged(TabImpl tab);

   void onShown(TabImpl tab);

   void onProgressChanged(TabImpl tab, int progress);

   void onPageLoadFailed(TabImpl tab, int errorCode);

   void onUrlChanged(TabImpl tab, String url);
}
