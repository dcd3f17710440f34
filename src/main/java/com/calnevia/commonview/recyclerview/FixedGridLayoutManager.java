/*
 * Adds nothing to GridLayoutManager except in its layout pass. Both constructors pass straight to
 * the base class, and onLayoutChildren prints any Exception's stack trace instead of letting it
 * propagate.
 */
package com.calnevia.commonview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedGridLayoutManager extends GridLayoutManager{
    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FixedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Swallows exceptions thrown by the base layout pass.
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception is caught; Errors still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
