package fullscreen;

import android.app.Activity;
import android.view.View;

import app.tab.TabImpl;
import app.toolbar.ToolbarSlideController;

/**
 * The browser's toolbar slider, also told about the status bar, layout changes and the auto-hide
 * setting.
 */
public class FullscreenManager extends ToolbarSlideController {
    public int statusBarHeight;

    public FullscreenManager(Activity activity, View toolbarContainer) {
        super(activity, toolbarContainer);
    }

    public void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }

    public void onTabLayoutChanged(TabImpl tab) {
        updateForTab(tab);
    }

    public void onFullscreenSettingChanged(TabImpl tab) {
        updateForTab(tab);
    }
}
