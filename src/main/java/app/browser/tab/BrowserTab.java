package app.browser.tab;

import app.modules.browser.core.find.FindListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

/**
 * TabFactory hands out both HomeTab and KWebPage through this type, so callers cannot assume every
 * tab is a web page. getType tells them apart.
 */
public interface BrowserTab {
    /**
     * 设置是否支持下拉刷新
     */
    void setSwipeRefresh(boolean enable);

    /**
     * tab类型
     */
    int getType();

    /**
     * 设置查找监听
     */
    void setFindListener(FindListener action);

    /**
     * Flag set on the tab; it has no comment of its own.
     */
    void setForceRoom(boolean on);

    /**
     * 是否全屏
     */
    boolean isFullscreen();

    /**
     * 设置桌面模式
     */
    void setDesktopMode(boolean on);

    /**
     * 判断该 tab 是否能前进
     */
    boolean canGoForward();

    /**
     * 该 tab 前进
     */
    void goForward();

    /**
     * 是否正在播放视频
     */
    boolean isPlayingVideo();

    /**
     * Both flags are applied together in one call.
     */
    void setLayout(boolean force, boolean full);

    /**
     * 调用 URL 加载
     */
    void loadUrl(String url, boolean title);

    /**
     * 调用请求加载
     */
    void loadRequest(TabRequest request);

    /**
     * 重新刷新
     */
    void reload();

    /**
     * 停止加载
     */
    void stopLoading();

    /**
     * 返回当前 tab 的视图
     */
    View getView();

    /**
     * 返回当前 tab 承载网页的 WebView
     */
    View getProviderWebView();

    /**
     * 返回当前 tab 的页面标题
     */
    String getTitle();

    /**
     * 返回当前 tab 的链接
     */
    String getUrl();

    /**
     * 返回当前 tab 的 icon
     */
    Bitmap getFavicon();

    /**
     * 返回当前 tab 用的 User-Agent
     */
    String getUserAgentString();

    /**
     * 返回当前 tab 的加载进度
     */
    int getProgress();

    /**
     * 返回当前 tab 的安全级别
     */
    int getSecurityLevel();

    /**
     * 判断当前 tab 是否加载中
     */
    boolean isLoading();

    /**
     * 清除历史记录
     */
    void clearHistory();

    /**
     * 清除查找产生的所有匹配项
     */
    void clearFind();

    /**
     * 页内查找
     */
    void findText(String text);

    /**
     * 保存状态
     */
    void saveState();

    /**
     * 恢复状态
     */
    void restoreState();

    /**
     * tab 生命周期的恢复
     */
    void onResume();

    /**
     * tab 生命周期的暂停
     */
    void onPause();

    /**
     * 判断该 tab 是否能返回
     */
    boolean canGoBack();

    /**
     * 该 tab 返回
     */
    void goBack();

    /**
     * 清除该 tab 的缓存
     */
    void clearCache();

    /**
     * 该 tab 的终结
     */
    void destroy();

    /**
     * 判断该 tab 是否能缩小
     */
    boolean canZoomOut();

    /**
     * 该 tab 的放大
     */
    void zoomIn();

    /**
     * 设置是否阻塞网页图片加载
     */
    void setBlockImages(boolean block);

    /**
     * Takes the same parameters as Activity.onActivityResult, so the Activity's result can be
     * passed straight to the tab.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
