/*
 * Builds and shows a dialog pinned to the bottom of the screen around a view the caller supplies.
 * The constructor only stores the context, theme and view. The public animStyle and cancelable
 * fields can be changed before show(), which reads them while it creates a new Dialog on each
 * call. show() sets the dialog field that dismiss() acts on, so dismiss() does nothing before the
 * first show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;

import app.util2.DensityUtils;
import res.AnimStyles;

public class BottomDialog {
    public Context context;
    public Dialog dialog;
    public View contentView;

    public int themeResId;
    public int animStyle = AnimStyles.BottomToTopAnimDefault;
    public boolean cancelable = true;

    public BottomDialog(Context context, @StyleRes int themeResId, View contentView) {
        this.themeResId = themeResId;
        this.context = context;
        this.contentView = contentView;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Taking the smaller side gives the portrait width even in landscape, so a 2340×1080
        // display yields 1080.
        return Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels);
    }

    /** 关闭对话框 */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** 显示 */
    public void show() {
        // Each call replaces the field with a new Dialog; the one shown before is not dismissed
        // here.
        dialog = new Dialog(context, themeResId);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.setWindowAnimations(animStyle);

        WindowManager.LayoutParams lp = window.getAttributes();
        // This value is used as a side margin and is subtracted twice; if 4dp converts to 12 px on
        // a 1080 px wide screen, the width is 1080 − 24 = 1056 px.
        int radius = DensityUtils.dp2px(context, 4.0F);
        // 宽度设置为屏幕宽度，高度适配
        lp.width = getScreenWidth(context) - radius * 2;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // An exception from show() is only printed, so the dialog field stays set even if nothing
        // appeared.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
