/*
 * Shows the user-agent choices as five rows and records the one chosen. Each row maps to a type
 * number kept in IWebSettings: 0 Android, 1 iPhone, 2 iPad, 3 computer, 4 custom. Picking a
 * built-in row saves its number, clears the stored custom selection and sets a result with the
 * extra uaIndex. The custom row opens CustomUserAgentActivity, and only an OK result from it
 * switches the type to 4. On creation, the saved type decides which row's mark is shown.
 */
package com.calnevia.browser.settings.useragent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.AppComponents;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;
import com.calnevia.browser.core.impl.settings.IWebSettings;
import com.calnevia.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class UserAgentActivity extends BaseActivity implements View.OnClickListener
{
	public View toolbar;
	public AppCompatImageView backButton;

	public AppCompatTextView titleView;
	public AppCompatTextView valueText;
	public LinearLayout userAgentCard;

	public View androidLayout;
	public AppCompatTextView androidTitle;
	public ImageView androidSelected;
	public View iphoneLayout;
	public AppCompatTextView iphoneTitle;
	public ImageView iphoneSelected;
	public View ipadLayout;
	public AppCompatTextView ipadTitle;
	public ImageView ipadSelected;
	public View computerLayout;
	public AppCompatTextView computerTitle;
	public ImageView computerSelected;
	public View customLayout;
	public AppCompatTextView customTitle;
	public ImageView customSelected;
	/**
	 * Fetched in onCreate before any view work, since refreshSelection and onClick both read or
	 * write it.
	 */
	public IWebSettings webSettings;

	@Override
	public int getLayoutResId()
	{
		return R.layout.activity_useragent;
	}
	
	public static void start(Activity activity, int requestCode) {
	    activity.startActivityForResult(new Intent(activity, UserAgentActivity.class), requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		webSettings = AppComponents.getInstance().getWebSettings();
		findViews();
		applyTitle();
		bindClickListeners();
		// Runs after the views are found, so the saved type can be shown on them.
		refreshSelection();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onClick(View view)
	{
		if (view == backButton)
		{
			finish();
		}
		else if (view == androidLayout)
		{
			// Each built-in branch hides the other marks, clears the custom title text, saves the
			// type and sets the result. It also drops the stored custom selection, so type 4 is no
			// longer backed by a selected row.
			showOnlyIndicator(androidSelected);
			valueText.setText("");
			webSettings.setUserAgentType(0);
			returnSelectedIndex(0);
			BrowserDatabaseManager.getInstance().clearSelectedUserAgent();
		}
		else if (view == iphoneLayout)
		{
			showOnlyIndicator(iphoneSelected);
			valueText.setText("");
			webSettings.setUserAgentType(1);
			returnSelectedIndex(1);
			BrowserDatabaseManager.getInstance().clearSelectedUserAgent();
		}
		else if (view == ipadLayout)
		{
			showOnlyIndicator(ipadSelected);
			valueText.setText("");
			webSettings.setUserAgentType(2);
			returnSelectedIndex(2);
			BrowserDatabaseManager.getInstance().clearSelectedUserAgent();
		}
		else if (view == computerLayout)
		{
			showOnlyIndicator(computerSelected);
			valueText.setText("");
			webSettings.setUserAgentType(3);
			returnSelectedIndex(3);
			BrowserDatabaseManager.getInstance().clearSelectedUserAgent();
		}
		else if (view == customLayout)
		{
			// Request code 1 is matched in onActivityResult; nothing on this screen changes until
			// that activity returns OK.
			CustomUserAgentActivity.start(this, 1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled custom screen, or any other request code, leaves the current choice as it
		// was. The title comes from the extras set by CustomUserAgentActivity.returnSelectedAgent,
		// which has already saved the row's selection in the database.
		if (resultCode == RESULT_OK && requestCode == 1)
		{
			String title = data.getStringExtra("title");
			showOnlyIndicator(customSelected);
			valueText.setText(title);
			webSettings.setUserAgentType(4);
			returnSelectedIndex(4);
		}
	}

	private void findViews()
	{
		toolbar = findViewById(R.id.toolbar);
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);

		userAgentCard = findViewById(R.id.cardview_useragent);
		androidLayout=findViewById(R.id.ua_layout_android);
		androidTitle = findViewById(R.id.ua_android_title);
		androidSelected = findViewById(R.id.selected_android);
		iphoneLayout=findViewById(R.id.ua_layout_iphone);
		iphoneTitle= findViewById(R.id.ua_iphone_title);
		iphoneSelected = findViewById(R.id.selected_iphone);
		ipadLayout=findViewById(R.id.ua_layout_ipad);
		ipadTitle= findViewById(R.id.ua_ipad_title);
		ipadSelected = findViewById(R.id.selected_ipad);
		computerLayout=findViewById(R.id.ua_layout_computer);
		computerTitle= findViewById(R.id.ua_pc_title);
		computerSelected = findViewById(R.id.selected_computer);
		customLayout=findViewById(R.id.ua_layout_custom);
		customTitle = findViewById(R.id.ua_custom_title);
		valueText = findViewById(R.id.value);
		customSelected = findViewById(R.id.selected_custom);
	}

	private void applyTitle()
	{
		titleView.setText(R.string.setting_user_agent);
	}

	private void bindClickListeners()
	{
		backButton.setOnClickListener(this);
		androidLayout.setOnClickListener(this);
		iphoneLayout.setOnClickListener(this);
		ipadLayout.setOnClickListener(this);
		computerLayout.setOnClickListener(this);
		customLayout.setOnClickListener(this);
	}

	/**
	 * Values outside 0..4 fall back to 0, and only the matching mark is set VISIBLE. For type 4,
	 * the title of the database's selected agent is shown when one exists.
	 */
	public final void refreshSelection()
	{
		int userAgentType=webSettings.getUserAgentType();
		if(userAgentType<0||userAgentType>4)
			userAgentType=0;

		if (userAgentType == 0)
		{
			androidSelected.setVisibility(View.VISIBLE);
		}
		else if (userAgentType == 1)
		{
			iphoneSelected.setVisibility(View.VISIBLE);
		}
		else if (userAgentType == 2)
		{
			ipadSelected.setVisibility(View.VISIBLE);
		}
		else if (userAgentType == 3)
		{
			computerSelected.setVisibility(View.VISIBLE);
		}
		else if (userAgentType == 4)
		{
			customSelected.setVisibility(View.VISIBLE);
			UserAgent selectedItem=BrowserDatabaseManager.getInstance().getSelectedUserAgent();
			if(selectedItem!=null)
				valueText.setText(selectedItem.getTitle());
		}
	}

	/**
	 * GONE takes all five marks out of the layout before the one passed in is shown.
	 */
	public final void showOnlyIndicator(View view)
	{
		androidSelected.setVisibility(View.GONE);
		iphoneSelected.setVisibility(View.GONE);
		ipadSelected.setVisibility(View.GONE);
		computerSelected.setVisibility(View.GONE);
		customSelected.setVisibility(View.GONE);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call replaces the previous result, so after tapping iPhone and then Computer the caller
	 * receives uaIndex 3.
	 */
	public final void returnSelectedIndex(int idx)
	{
		Intent intent = new Intent();
		intent.putExtra("uaIndex", idx);
		setResult(RESULT_OK, intent);
	}
}
