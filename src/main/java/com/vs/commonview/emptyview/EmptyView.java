/*
 * Inflates a shared layout into itself and exposes its icon and title views, so callers can set an
 * empty-state image and message by resource id or by string.
 */
package com.vs.commonview.emptyview;

import lib.commonui.view.Ids;
import lib.commonui.view.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public class EmptyView extends RelativeLayout {

    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With this view as root the layout's children are attached directly, so the lookups below
        // search them; findViewById yields null for an id the layout lacks.
        LayoutInflater.from(context).inflate(Layouts.public_empty_view,this);
        icon = findViewById(Ids.icon);
        title = findViewById(Ids.title);
    }

    public void setEmptyImageResource(int rid) {
        icon.setImageResource(rid);
    }

    /**
     * r is a string resource id, unlike the String overload below.
     */
    public void setEmptyText(int r){
        title.setText(r);
    }

    public void setEmptyText(String text){
        title.setText(text);
    }
}
