/*
 * Forwards clicks from the toolbar buttons it is set on to AdblockSettingsActivity.handleClick,
 * through the static dispatchClick, for the activity that created it.
 */
package com.calnevia.browser.settings.adblock;

import android.view.View;

public final class AdblockSettingsClickListener implements View.OnClickListener {

    public final AdblockSettingsActivity activity;

    public AdblockSettingsClickListener(AdblockSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        AdblockSettingsActivity.dispatchClick(this.activity, paramView);
    }
}
