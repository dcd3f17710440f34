/*
 * Builds the page object a tab shows for a URL or a LoadUrlParams. classifyUrl returns kind 1 when
 * the URL's host is newtab, kind 2 for any other non-empty URL, and -1 for null or empty input.
 * createTabFromUrl and createTabFromRequest branch on that kind: they return a NewTabPage for kind
 * 1, a KWebPage for kind 2 and null otherwise. The KWebPage builders differ in which init method
 * they call and in the final boolean, which is true only for createPersistentWebPage.
 */
package app.tab;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.calnevia.browser.core.impl.tabmodel.TabManager;
import com.calnevia.browser.core.impl.view.KWebPage;

import app.tab.view.NewTabPage;

public abstract class TabFactory {
   public static NewTabPage createStartPage(Activity activity, TabImpl tab) {
      return new NewTabPage(activity.getApplicationContext(), tab.isIncognito());
   }

   public static KWebPage createWebPage(String title, String url, Activity activity, TabImpl tab) {
      KWebPage page = new KWebPage(activity);
      page.initPage(title, url, activity, tab, false);
      return page;
   }

   public static KWebPage createWebPageFromRequest(String title, LoadUrlParams params, Activity activity, TabImpl tab) {
      KWebPage page = new KWebPage(activity);
      page.initPageWithInfo(title, params, activity, tab, false);
      return page;
   }

   public static KWebPage createPersistentWebPage(String title, String url, Activity activity, TabImpl tab) {
      KWebPage page = new KWebPage(activity);
      page.initPage(title, url, activity, tab, true);
      return page;
   }

   public static int classifyUrl(String url) {
      if (TextUtils.isEmpty(url)) {
         return -1;
      } else {
         Uri uri = Uri.parse(url);
         byte kind;
         if ("newtab".equals(uri.getHost())) {
            kind = 1;
         } else {
            kind = 2;
         }

         return kind;
      }
   }

   public static TabInterface createTabFromRequest(LoadUrlParams params, TabImpl tab, TabManager tabModel, Activity activity) {
      String url = params.getUrl();
      int kind = classifyUrl(url);
      if (kind != 1) {
         if (kind != 2) {
            return null;
         } else {
            if ("v://newwindow/".equals(url)) {
               // This changes the caller's params object in place, so the caller later sees the
               // empty URL.
               params.setUrl("");
            }

            return createWebPageFromRequest((String)null, params, activity, tab);
         }
      } else {
         return createStartPage(activity, tab);
      }
   }

   public static TabInterface createTabFromUrl(String url, TabImpl tab, TabManager tabModel, Activity activity) {
      int kind = classifyUrl(url);
      if (kind != 1) {
         if (kind != 2) {
            return null;
         } else {
            if ("v://newwindow/".equals(url)) {
               url = "";
            }

            return createWebPage((String)null, url, activity, tab);
         }
      } else {
         return createStartPage(activity, tab);
      }
   }
}
