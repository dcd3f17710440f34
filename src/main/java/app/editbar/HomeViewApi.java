/*
 * What the edit bar controller needs from a home view: root view, delegate, lifecycle, progress,
 * edit mode and teardown.
 */
package app.editbar;

import android.view.View;

public interface HomeViewApi {
    // 获取根视图
    View getView();

    // 设置委托
    void setBrowserDelegate(BrowserDelegate delegate);

    // 生命周期回调
    void onResume();
    void onPause();

    // 设置进度
    void setProgress(int progress);

    boolean isEditing();

    void setEditMode(boolean start);

    void destroy();
}
