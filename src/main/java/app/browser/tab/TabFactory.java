package app.browser.tab;

import app.modules.browser.core.page.callback.TabCallback;
import app.modules.browser.core.page.home.HomeTab;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.calnevia.browser.core.impl.view.KWebPage;

/**
 * tab 工厂
 * 根据 URL 或 TabRequest 创建或打开 tab 的入口
 */
public class TabFactory {
    /**
     * 创建新标签主页
     */
    public static HomeTab createManager(Activity activity, TabController resolver) {
        // HomeTab gets the application context, not the Activity, so it holds no reference to this
        // Activity.
        Context context = activity.getApplicationContext();
        return new HomeTab(context, resolver.getHomeData());
    }

    /**
     * 根据请求创建页面
     */
    public static KWebPage openPage(String cookie, TabRequest request, Activity activity, TabController resolver) {
        KWebPage page = new KWebPage(activity);
        // The false flag opens the page in the foreground; openUrlBackground passes true instead.
        page.initRequest(cookie, request, activity, resolver, false);
        return page;
    }

    /**
     * 打开 URL（标签页）
     */
    public static KWebPage openUrl(String cookie, String url, Activity activity, TabController resolver) {
        KWebPage page = new KWebPage(activity);
        page.initUrl(cookie, url, activity, resolver, false);
        return page;
    }

    /**
     * 后台打开 URL（标签页）
     */
    public static KWebPage openUrlBackground(String cookie, String url, Activity activity, TabController resolver) {
        KWebPage page = new KWebPage(activity);
        page.initUrl(cookie, url, activity, resolver, true);
        return page;
    }

    public static BrowserTab resolveUrl(String url, TabController resolver, TabCallback callback, Activity activity) {
        switch (classifyUrl(url)) {
            case LOCAL_TAB_GRID: // 新标签主页
                return TabFactory.createManager(activity, resolver);
            case LOCAL_TAB_PAGE: // 新页面
                if ("v://newwindow/".equals(url)) {
                    url = "";
                }
                return TabFactory.openUrl(null, url, activity, resolver);
        }
        // Reached only for LOCAL_NULL, since the switch has no case for it.
        return null;
    }

    public static BrowserTab resolveRequest(TabRequest request, TabController resolver, TabCallback callback, Activity activity) {
        String url = request.getUrl();
        switch (classifyUrl(url)) {
            case LOCAL_TAB_GRID: // 新标签主页
                return TabFactory.createManager(activity, resolver);
            case LOCAL_TAB_PAGE: // 新页面
                if ("v://newwindow/".equals(url)) {
                    // The caller's request object is changed in place, not copied.
                    request.setUrl("");
                }
                return TabFactory.openPage(null, request, activity, resolver);
        }
        return null;
    }

    public static int classifyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return LOCAL_NULL;
        }
        Uri uri = Uri.parse(url);
        if ("newtab".equals(uri.getHost())) {
            return LOCAL_TAB_GRID;
        }
        return LOCAL_TAB_PAGE;
    }

    private static final int LOCAL_NULL = -1;
    private static final int LOCAL_TAB_GRID = 1;
    private static final int LOCAL_TAB_PAGE = 2;
}
