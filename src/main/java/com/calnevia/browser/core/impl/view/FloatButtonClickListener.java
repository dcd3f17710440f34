/*
 * One listener serves the floating button view's buttons: a click on its videoButton goes to
 * onVideoButtonClick, and a click on any other view goes to onImageButtonClick.
 */
package com.calnevia.browser.core.impl.view;

import android.view.View;

public final class FloatButtonClickListener implements View.OnClickListener {
    public final FloatButtonView floatButtonView;

    public FloatButtonClickListener(FloatButtonView floatButtonView) {
        this.floatButtonView = floatButtonView;
    }

    @Override
    public final void onClick(View v) {
        if (v == floatButtonView.videoButton) floatButtonView.onVideoButtonClick(v); else floatButtonView.onImageButtonClick(v);
    }
}
