/*
 * An image view that adds the platform checked state to its drawable state while its checked flag
 * is set, so state-list drawables can show a checked look. It ignores pressed state.
 */
package com.vs.browser.ui.appmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class AppMenuItemIcon extends AppCompatImageView {

    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;

    public AppMenuItemIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Pressed state is intentionally ignored.
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that merging CHECKED_STATE_SET has room in the returned
        // array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            ImageView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        // Returns early when nothing changes, which avoids a needless drawable refresh.
        if (checked == this.checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }
}
