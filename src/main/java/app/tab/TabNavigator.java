/*
 * Keeps a linear back/forward history of page objects for one owning tab. The history lives in
 * tabs, and currentIndex points at the shown entry or is -1 when none has been added. Back and
 * forward first ask the current page to move within its own history, and step currentIndex only
 * when it cannot; the old page is paused, the new one resumed and reported through
 * TabSwitchListener. Loading a different URL or going home builds a page with TabFactory and
 * pushes it with addTab, which first discards the entries ahead of the current one. Most other
 * methods forward to the current page and return a fallback when there is none; saveState and
 * restoreState carry titles and URLs through a Bundle marshalled in a Parcel.
 */
package app.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.calnevia.browser.core.impl.tabmodel.TabManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.res.AppComponents;
import app.webview.api.FindListener;

public class TabNavigator {
   public final Activity activity;
   public final TabImpl ownerTab;
   public final TabManager tabModel;
   public final TabSwitchListener switchListener;
   /**
    * Holds TabInterface entries in history order, oldest first; the capacity of 9 only presizes
    * the list.
    */
   public final ArrayList tabs = new ArrayList(9);
   /**
    * Index of the shown entry in tabs; getCurrentTab treats any value outside 0..size-1 as no
    * current page.
    */
   public int currentIndex = -1;

   public TabNavigator(Activity activity, TabImpl ownerTab, TabManager tabModel, TabSwitchListener switchListener) {
      this.activity = activity;
      this.ownerTab = ownerTab;
      this.tabModel = tabModel;
      this.switchListener = switchListener;
   }

   /**
    * Truncates forward history, then appends the page and advances currentIndex. Example: with 4
    * entries and currentIndex 1, entries 3 and 2 are removed, the page lands at index 2 and
    * currentIndex becomes 2. Only removed entries reporting type 2 are destroyed; other removed
    * entries are just dropped.
    */
   public final void addTab(TabInterface tab) {
      int last = this.tabs.size() - 1;
      if (this.currentIndex >= 0 && this.currentIndex < last) {
         // drop the entries after the current one before appending
         for (; last >= this.currentIndex + 1; --last) {
            // Removing from the end keeps the lower indices stable while the loop runs.
            TabInterface removed = (TabInterface)this.tabs.remove(last);
            if (removed.getType() == 2) {
               removed.destroy();
            }
         }
      }

      this.tabs.add(tab);
      // After truncation the list ends at currentIndex, so the increment points at the appended
      // page; from -1 on an empty list it becomes 0.
      ++this.currentIndex;
   }

   public final TabInterface getCurrentTab() {
      return this.currentIndex < 0 || this.currentIndex >= this.tabs.size() ? null : (TabInterface)this.tabs.get(this.currentIndex);
   }

   /**
    * True if an earlier entry exists or the current page has its own back history; goBack acts in
    * either case.
    */
   public boolean canGoBack() {
      if (this.currentIndex > 0) {
         return true;
      } else {
         TabInterface tab = this.getCurrentTab();
         return tab != null && tab.canGoBack();
      }
   }

   /**
    * True if a later entry exists or the current page has its own forward history, matching the
    * two branches of goForward.
    */
   public boolean canGoForward() {
      if (this.currentIndex < this.tabs.size() - 1) {
         return true;
      } else {
         TabInterface tab = this.getCurrentTab();
         return tab != null && tab.canGoForward();
      }
   }

   public void activateCurrentVideoButton() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.activateVideoButton();
      }

   }

   public void activateCurrentImageButton() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.activateImageButton();
      }

   }

   /**
    * Destroys every entry whatever its type, unlike addTab, and then empties the list.
    * currentIndex is left as it was, so getCurrentTab returns null afterwards through its range
    * check.
    */
   public void destroyAll() {
      int size = this.tabs.size();

      for(int i = 0; i < size; ++i) {
         ((TabInterface)this.tabs.get(i)).destroy();
      }

      this.tabs.clear();
   }

   public void showCurrentSiteInfo() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.showSiteInfo();
      }

   }

   public void findAllMatches(String query) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.findAllMatches(query);
      }

   }

   public Bitmap getCurrentFavicon() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getFavicon() : null;
   }

   public int getCurrentProgress() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getProgress() : 0;
   }

   public int getCurrentSecurityLevel() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getSecurityLevel() : -1;
   }

   public String getCurrentTitle() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getTitle() : "";
   }

   public String getCurrentUrl() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getUrl() : "";
   }

   public String getCurrentUserAgent() {
      TabInterface tab = this.getCurrentTab();
      return tab == null ? "" : tab.getUserAgentString();
   }

   public View getCurrentView() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getView() : null;
   }

   public View getCurrentWebView() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.getProviderWebView() : null;
   }

   /**
    * Prefers the page's internal history and steps to the previous entry only when that is
    * exhausted. currentIndex is decremented even when no listener is set, but the new page is
    * resumed and reported only when one is.
    */
   public void goBack() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         if (tab.canGoBack()) {
            tab.goBack();
         } else if (this.currentIndex > 0) {
            tab.onPause();
            --this.currentIndex;
            if (this.switchListener != null) {
               tab = this.getCurrentTab();
               if (tab != null) {
                  tab.onResume();
                  this.switchListener.onTabSwitched(tab);
               }
            }
         }
      }

   }

   /**
    * Mirrors goBack, except that it also calls stopLoading on the page being left before moving to
    * the next entry.
    */
   public void goForward() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         if (tab.canGoForward()) {
            tab.goForward();
         } else if (this.currentIndex < this.tabs.size() - 1) {
            tab.onPause();
            tab.stopLoading();
            ++this.currentIndex;
            tab = this.getCurrentTab();
            if (tab != null) {
               tab.onResume();
               this.switchListener.onTabSwitched(tab);
            }
         }
      }

   }

   public boolean isCurrentDesktopMode() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.isDesktopMode() : false;
   }

   public boolean isCurrentFloatButtonTouching() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.isFloatButtonTouching() : false;
   }

   public boolean isCurrentNewTab() {
      TabInterface tab = this.getCurrentTab();
      return tab != null && tab.getType() == 1;
   }

   public boolean isCurrentLoading() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.isLoading() : false;
   }

   public boolean isCurrentScrollable() {
      TabInterface tab = this.getCurrentTab();
      return tab != null ? tab.isScrollable() : false;
   }

   /**
    * Null or empty URLs are ignored. If the URL equals the current page's URL, that page loads the
    * params itself and history does not change. Otherwise a new page built from the params becomes
    * a new entry, dropping any forward entries. A null result from the factory adds nothing.
    */
   public void loadRequest(LoadUrlParams params) {
      String url = params.getUrl();
      if (!TextUtils.isEmpty(url)) {
         TabInterface tab = this.getCurrentTab();
         if (tab != null && url.equals(tab.getUrl())) {
            tab.loadRequest(params);
         } else {
            tab = TabFactory.createTabFromRequest(params, this.ownerTab, this.tabModel, this.activity);
            if (tab != null) {
               this.addTab(tab);
               this.switchListener.onTabSwitched(tab);
            }
         }
      }

   }

   public void runScript(String script, boolean flag) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.runScript(script, flag);
      }

   }

   /**
    * Returns early when the current page has type 1 or already shows the homepage URL. Otherwise
    * it pauses and stops the current page, then pushes a page built for the homepage URL. With no
    * current page it always pushes one.
    */
   public void navigateToHome() {
      String homeUrl = AppComponents.getInstance().getWebSettings().getHomepageUrl();
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         if (tab.getType() == 1 || homeUrl.equals(tab.getUrl())) {
            return;
         }

         tab.onPause();
         tab.stopLoading();
      }

      tab = TabFactory.createTabFromUrl(homeUrl, this.ownerTab, this.tabModel, this.activity);
      this.addTab(tab);
      this.switchListener.onTabSwitched(tab);
   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.handleActivityResult(requestCode, resultCode, data);
      }

   }

   public void resumeTimers() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.resumeTimers();
      }

   }

   public void pauseTimers() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.pauseTimers();
      }

   }

   public void reload() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.reload();
      }

   }

   public void pauseCurrent() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.onPause();
      }

   }

   public void clearFormData() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.clearFormData();
      }

   }

   public void resumeCurrent() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.onResume();
      }

   }

   public void restoreState(ByteBuffer buffer) {
      if (buffer != null) {
         Parcel parcel = null;

         try {
            parcel = Parcel.obtain();
            // Copying capacity bytes needs the buffer at position 0 and full, as ByteBuffer.wrap
            // in saveState leaves it; otherwise get throws and the catch below abandons the
            // restore.
            int capacity = buffer.capacity();
            byte[] bytes = new byte[capacity];
            buffer.get(bytes);
            parcel.unmarshall(bytes, 0, capacity);
            // unmarshall leaves the read position at the end, so it must be reset before
            // readBundle.
            parcel.setDataPosition(0);
            Bundle state = parcel.readBundle();
            if (state == null || state.isEmpty()) {
               return;
            }

            // currentIndex is taken as saved even if items are later skipped; if it lands past the
            // list, getCurrentTab returns null.
            this.currentIndex = state.getInt("index");
            int size = state.getInt("size");

            for(int i = 0; i < size; ++i) {
               Bundle item = state.getBundle("item" + i);
               if (item != null) {
                  String title = item.getString("title");
                  String url = item.getString("url");
                  int kind = TabFactory.classifyUrl(url);
                  TabInterface tab;
                  if (kind == 1) {
                     tab = TabFactory.createTabFromUrl("v://newtab/", this.ownerTab, this.tabModel, this.activity);
                  } else if (kind == 2) {
                     tab = TabFactory.createPersistentWebPage(title, url, this.activity, this.ownerTab);
                  } else {
                     tab = null;
                  }

                  if (tab != null) {
                     this.tabs.add(tab);
                  }
               }
            }
         } catch (Exception e) {
            // unreadable saved state is ignored
            return;
         } finally {
            // Recycling happens on every exit, including the early return on an empty Bundle and
            // the swallowed exception.
            if (parcel != null) {
               parcel.recycle();
            }

         }
      }

   }

   /**
    * Records currentIndex, the entry count and, for each entry, its title and URL under keys
    * item0, item1 and so on. Page contents and each page's internal history are not kept. Example:
    * two entries with currentIndex 1 give index=1, size=2, item0 and item1. The Bundle is
    * marshalled through a Parcel and wrapped for restoreState.
    */
   public ByteBuffer saveState() {
      Bundle state = new Bundle();
      int size = this.tabs.size();
      state.putInt("index", this.currentIndex);
      state.putInt("size", size);

      for(int i = 0; i < size; ++i) {
         TabInterface tab = (TabInterface)this.tabs.get(i);
         Bundle item = new Bundle();
         item.putString("title", tab.getTitle());
         item.putString("url", tab.getUrl());
         state.putBundle("item" + i, item);
      }

      Parcel parcel = Parcel.obtain();
      state.writeToParcel(parcel, 1);
      byte[] bytes = parcel.marshall();
      // marshall has already returned the bytes as an array, so the parcel can be recycled before
      // wrapping.
      parcel.recycle();
      return ByteBuffer.wrap(bytes);
   }

   /**
    * Clears the cache of every entry, not only the current one.
    */
   public void clearAllCaches(boolean includeDiskFiles) {
      int size = this.tabs.size();

      for(int i = 0; i < size; ++i) {
         ((TabInterface)this.tabs.get(i)).clearCache(includeDiskFiles);
      }

   }

   public void setCurrentForceZoom(boolean forceZoom) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.setForceZoom(forceZoom);
      }

   }

   public void setCurrentDesktopMode(boolean desktop, boolean reload) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.setDesktopMode(desktop, reload);
      }

   }

   public void setCurrentSwipeRefresh(boolean swipeRefresh) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.setSwipeRefresh(swipeRefresh);
      }

   }

   public void findNext(boolean forward) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.findNext(forward);
      }

   }

   public void setFindListener(FindListener listener) {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.setFindListener(listener);
      }

   }

   public void clearMatches() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.clearMatches();
      }

   }

   public void stopLoading() {
      TabInterface tab = this.getCurrentTab();
      if (tab != null) {
         tab.stopLoading();
      }

   }

   /**
    * Receives the page that becomes current after a history step, a new load or navigateToHome.
    */
   public interface TabSwitchListener {
      void onTabSwitched(TabInterface tab);
   }
}
