/*
 * Contract a host browser implements so views can request link opening, back navigation, new tabs,
 * search, refresh, fullscreen changes, menus and hiding search input.
 */
package app.editbar;

import android.view.View;

public interface BrowserDelegate {
    // 打开链接
    void onOpenLink(String url);

    // 后退
    void onBack();

    void onOpenInNewTab(String url);

    // 是否可以后退
    boolean canGoBack();

    // 搜索
    void onSearch(String keyword);

    // 刷新
    void onRefresh();

    // 全屏状态变化
    void onFullscreenChanged(boolean fullscreen);

    // 显示弹出菜单
    void onShowPopupMenu(View anchor);

    // 隐藏搜索输入框
    void hideSearchInput();
}
