/*
 * Holds the add dialog's two inputs and the dialog itself. On a confirm tap it hands them through
 * dispatchAddConfirm to CustomUserAgentActivity.saveNewAgent, which closes the dialog only when
 * both fields are filled.
 */
package com.calnevia.browser.settings.useragent;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

public final class UserAgentConfirmListener implements View.OnClickListener
{
	public final CustomUserAgentActivity activity;
	public final AppCompatEditText nameInput;
    public final AppCompatEditText pathInput;
	public final AlertDialog dialog;

	public UserAgentConfirmListener(CustomUserAgentActivity activity, AppCompatEditText nameInput, AppCompatEditText pathInput, AlertDialog dialog)
	{
		this.activity = activity;
		this.nameInput =nameInput;
	    this.pathInput=pathInput;
		this.dialog=dialog;
	}

	@Override
	public final void onClick(View view)
	{
		CustomUserAgentActivity.dispatchAddConfirm(activity,nameInput,pathInput,dialog,view);
	}

}
