package ui.listeners;

import android.view.View;

import com.calnevia.browser.ui.subscribe.AccountActivity;

/**
 * Forwards each click to AccountActivity.handleManageClick, passing the activity captured at
 * construction.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final AccountActivity activity;

    public AccountClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccountActivity.handleManageClick(activity, v);
    }
}
