package app.tab;

/**
 * Lifecycle and state callbacks for a page, each passing the TabImpl concerned.
 */
public interface TabEventListener {
   void onFullscreenChanged(TabImpl tab, boolean fullscreen);

   void onPageClosed(TabImpl tab);

   void onPageCreated(TabImpl tab);

   void onPageLoaded(TabImpl tab);

   void onPagePaused(TabImpl tab);

   void onPageResumed(TabImpl tab);

   void onPageReset(TabImpl tab);

   void onPageStarted(TabImpl tab);

   void onPageStopped(TabImpl tab);

   void onProgressChanged(TabImpl tab, int progress);

   void onSecurityLevelChanged(TabImpl tab, int level);

   void onUrlChanged(TabImpl tab, String url);
}
