/*
 * Shows a placeholder made of an image and a line of text. The three-argument constructor inflates
 * a layout into this RelativeLayout and keeps its image and text views in final fields, which the
 * setters then update directly.
 */
package com.calnevia.commonview.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import res.MenuIds;

public class EmptyView extends RelativeLayout {

    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other constructors chain here, so inflation always runs. The casts below throw
        // ClassCastException if the inflated views are of other types.
        LayoutInflater.from(context).inflate(LayoutIds.public_empty_view, this);
        icon = (AppCompatImageView) findViewById(MenuIds.icon);
        title = (AppCompatTextView) findViewById(MenuIds.title);
    }

    public void setEmptyImageResource(int resId) {
        icon.setImageResource(resId);
    }

    public void setEmptyText(int resId) {
        title.setText(resId);
    }

    public void setEmptyText(String text) {
        title.setText(text);
    }
}
