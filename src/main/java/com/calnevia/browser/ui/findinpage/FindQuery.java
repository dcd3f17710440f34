/*
 * Edit field of the find toolbar: Enter, F3 or Ctrl+G asks the bound FindToolbar for the next
 * match, or the previous one while Shift is held, and a full Back press closes the toolbar before
 * the input method can act on it. setFindToolbar must run before any of these keys arrive, because
 * toolbar is used without a null check.
 */
package com.calnevia.browser.ui.findinpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 查找输入框，按回车键、F3 或 Ctrl+G 查找下一个（按住 Shift 查找上一个），按返回键关闭查找栏
 */
public class FindQuery extends AppCompatEditText {

    public FindToolbar toolbar;

    public FindQuery(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_F3 ||
            (keyCode == KeyEvent.KEYCODE_G && event.isCtrlPressed())) {
            // Holding Shift passes false, so Shift+Enter or Shift+F3 searches backwards.
            toolbar.findInDirection(!event.isShiftPressed());
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
                // Only the first down event is tracked; repeats fall through, and returning true
                // stops the input method from taking Back first.
                getKeyDispatcherState().startTracking(event,this);
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP){
                getKeyDispatcherState().handleUpEvent(event);
                // Closes only on the up event of a tracked, uncanceled press, so a Back press that
                // was canceled does nothing.
                if (event.isTracking() && !event.isCanceled()){
                    toolbar.close();
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFindToolbar(FindToolbar toolbar) {
        this.toolbar = toolbar;
    }
}
