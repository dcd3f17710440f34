package com.calnevia.browser.settings.homepage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.commonview.base.BaseActivity;

import app.res.AppComponents;

import app.di.ServiceLocator;

import app.core.MainThreadDispatcher;

import app.core.TaggedValue;

import app.util2.UrlUtils;

import app.util2.DensityUtils;

import pure.video.downloader.videodownloader.R;

public class HomePageSettingActivity extends BaseActivity
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public View toolbar;
	public AppCompatImageView backButton;
	public AppCompatTextView titleView;

	public View mostVisitLayout;
	public AppCompatTextView mostVisitTitle;
	public SwitchMaterial homepageSwitch;

	public View customHomepageLayout;
	public AppCompatTextView customHomepageTitle;
	public AppCompatTextView customHomepageValue;

	public static void launch(Context context) {
		Intent intent = new Intent(context, HomePageSettingActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_home_page_setting;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bind views
		bindViews();

		// Refresh views
		refreshMostVisit();
		// Both refreshes run before setupListeners, so setting the switch from the stored value
		// does not reach onCheckedChanged and write the same value back.
		refreshCustomHomepage();

		// Setup listeners
		setupListeners();
	}

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);
		titleView.setText(R.string.setting_set_homepage);

		mostVisitLayout = findViewById(R.id.setting_most_visit_layout);
		// Row views are looked up inside each row's layout because the rows reuse the ids title,
		// toggle and value, and the toolbar also has a view with id title.
		mostVisitTitle = mostVisitLayout.findViewById(R.id.title);
		homepageSwitch = mostVisitLayout.findViewById(R.id.toggle);

		customHomepageLayout = findViewById(R.id.setting_custom_homepage);
		customHomepageTitle = customHomepageLayout.findViewById(R.id.title);
		customHomepageValue = customHomepageLayout.findViewById(R.id.value);
	}

	public final void refreshMostVisit() {
		mostVisitTitle.setText(R.string.home_most_visit);
		homepageSwitch.setChecked(ServiceLocator.getInstance().getPrefsStore().isCardMostVisit());
	}

	public final void refreshCustomHomepage() {
		customHomepageTitle.setText(R.string.setting_custom_homepage);
		IWebSettings webSettings = AppComponents.getInstance().getWebSettings();
		String homePageUrl = webSettings.getHomepageUrl();
		// The new-tab address is shown as the localized default label instead of the raw address;
		// any other stored address is shown as it is.
		if ("v://newtab/".equals(homePageUrl)) {
			homePageUrl = getString(R.string.setting_custom_homepage_default);
		}
		customHomepageValue.setText(homePageUrl);
	}

	private void setupListeners() {
		backButton.setOnClickListener(this);
		mostVisitLayout.setOnClickListener(this);
		homepageSwitch.setOnCheckedChangeListener(this);
		customHomepageLayout.setOnClickListener(this);
	}

	public final void showHomepageChoiceDialog() {
		IWebSettings webSettings = AppComponents.getInstance().getWebSettings();
		String homePageUrl = webSettings.getHomepageUrl();

		// Create the list of choices
		String[] choices = {
				getString(R.string.setting_custom_homepage_default),
				getString(R.string.setting_custom_homepage_custom)
		};

		// Determine the selected choice
		int selectedChoice = "v://newtab/".equals(homePageUrl) ? 0 : 1;

		// Create the choice dialog with RadioButtons
		new MaterialAlertDialogBuilder(this)
				.setTitle(R.string.setting_custom_homepage)
				.setNegativeButton(R.string.cancel, null)
				.setSingleChoiceItems(choices, selectedChoice,
						(dialogInterface, which) -> onHomepageChoiceSelected(webSettings, dialogInterface, which))
				.show();
	}

	public final void showCustomUrlDialog() {
		IWebSettings webSettings = AppComponents.getInstance().getWebSettings();
		String homePageUrl = webSettings.getHomepageUrl();
		// Starts the field empty rather than showing the internal new-tab address.
		if ("v://newtab/".equals(homePageUrl)) {
			homePageUrl = "";
		}

		// Build layout
		ViewGroup container = new FrameLayout(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Side margins of 24 dp, converted to pixels for the screen density, keep the field away
		// from the dialog edges.
		params.leftMargin = params.rightMargin = DensityUtils.dpToPx(this, 24.0F);

		// Edit text
		AppCompatEditText editText = new AppCompatEditText(this);
		editText.setText(homePageUrl);
		editText.setLayoutParams(params);
		container.addView(editText);

		// Create a dialog
		AlertDialog dialog = new MaterialAlertDialogBuilder(this)
				.setTitle(R.string.setting_custom_homepage)
				.setView(container)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.confirm, null)
				.create();
		
		// Confirm gets no listener at build time; the real one is attached once the dialog is
		// shown, because the dialog's buttons can only be fetched after it is shown.
		dialog.setOnShowListener((dialogInterface) ->
				bindConfirmButton(dialog, editText, webSettings, dialogInterface));
		dialog.show();
	}

	public final void bindConfirmButton(AlertDialog dialog, AppCompatEditText editText, IWebSettings webSettings, DialogInterface dialogInterface) {
		Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		// Replacing the button's click listener stops the dialog from closing on its own, so an
		// invalid URL leaves it open with an error on the field.
		button.setOnClickListener((view) -> onCustomUrlConfirmed(editText, webSettings, dialog, view));
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			finish();
		}
		else if (view == mostVisitLayout) {
			// Flips the switch instead of saving directly; the switch's change callback then
			// stores the value.
			homepageSwitch.setChecked(!homepageSwitch.isChecked());
		}
		else if (view == customHomepageLayout) {
			showHomepageChoiceDialog();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		if (compoundButton == homepageSwitch) {
			onMostVisitCheckChanged(checked);
		}
	}

	private void onMostVisitCheckChanged(boolean checked) {
		ServiceLocator.getInstance().getPrefsStore().setCardMostVisit(checked);
		// Notify listeners that the most visited setting changed
		MainThreadDispatcher.getInstance().post(new TaggedValue(262));
	}

	public final void onCustomUrlConfirmed(AppCompatEditText editText, IWebSettings webSettings, AlertDialog dialog, View view) {
		String text = editText.getText().toString();
		// Only a URL that UrlUtils accepts is saved and closes the dialog; otherwise the dialog
		// stays open and the field shows the error hint.
		if (UrlUtils.isValidUrl(text)) {
			webSettings.setHomepageUrl(text);
			refreshCustomHomepage();
			dialog.dismiss();
		}
		else {
			editText.setError(getString(R.string.hint_invalid_url));
		}
	}

	public final void onHomepageChoiceSelected(IWebSettings webSettings, DialogInterface dialog, int which) {
		// Entry 0 saves the new-tab address right away. Entry 1 changes nothing yet and only opens
		// the text dialog, so cancelling there keeps the old home page.
		if (which == 0) {
			webSettings.setHomepageUrl("v://newtab/");
			refreshCustomHomepage();
			dialog.dismiss();
		}
		else if (which == 1) {
			// Closes the choice list first so the text dialog is the only one left on screen.
			dialog.dismiss();
			showCustomUrlDialog();
		}
	}
}
