/*
 * Settings screen for ad filtering: three switches backed by IWebSettings, a counter shown as
 * text, a reset action in the header, and rows that open the marked list and the whitelist.
 * onCreate loads the settings, finds the views, fills each row from the current settings, and only
 * then attaches listeners. Tapping a row toggles its switch, and every switch change goes through
 * onCheckedChanged, which writes the value back to the settings. The first switch also enables or
 * disables the other two rows.
 */
package com.vs.browser.settings.adblock;

import app.browser.core.engine.BrowserInstance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vs.browser.core.impl.settings.IWebSettings;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.video.downloader.videodownloader.R;

// 广告过滤设置页
public class AdblockSettingsActivity extends BaseSwipeBackActivity
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	// header
	public AppCompatImageView backButton;
	public AppCompatTextView titleView;
	public AppCompatImageView clearButton;
	public IWebSettings settings;

	// 拦截计数
	public AppCompatTextView blockedCountView;

	// 总开关
	public View enableRow;
	public AppCompatTextView enableLabel;
	public SwitchMaterial enableSwitch;

	// 第二个开关
	public View secondRow;
	public AppCompatTextView secondLabel;
	public SwitchMaterial secondSwitch;

	// 第三个开关，初始时随总开关禁用
	public View thirdRow;
	public AppCompatTextView thirdLabel;
	public SwitchMaterial thirdSwitch;

	// 已标记
	public View markedRow;
	public AppCompatTextView markedLabel;

	// 白名单
	public View whiteListRow;
	public AppCompatTextView whiteListLabel;

	/**
	 * 启动
	 */
	public static void start(Context context) {

		Intent intent = new Intent(context, AdblockSettingsActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.a4;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched before the refresh and bind calls below, because they all read from it.
		// bindListeners comes last so that the setChecked calls made during setup do not fire
		// onCheckedChanged and write the same values back.
		settings = BrowserInstance.getInstance().getWebSettings();
		findViews();
		initHeader();
		refreshEnableState();
		bindSecondSwitch();
		bindThirdSwitch();
		refreshBlockedCount();
		bindMarkedLabel();
		bindWhiteListLabel();
		bindListeners();
	}

	// 初始化header
	public final void initHeader() {
		// One listener serves both header buttons; onHeaderClick tells them apart by comparing the
		// view identity.
		View.OnClickListener listener = view -> onHeaderClick(view);
		titleView.setText(R.string.ll);
		backButton.setOnClickListener(listener);

		clearButton.setVisibility(View.VISIBLE);
		clearButton.setImageResource(R.mipmap.b3);
		clearButton.setOnClickListener(listener);
	}

	// 查找控件
	public final void findViews() {

		backButton = findViewById(R.id.c8);
		titleView = findViewById(com.applovin.sdk.R.id.title);
		clearButton = findViewById(R.id.gc);

		RelativeLayout settingsClearLayout = findViewById(R.id.bp);
		blockedCountView = findViewById(R.id.bq);

		enableRow = findViewById(R.id.rm);
		// Every row uses the same child ids for its label and switch, so each lookup is scoped to
		// its row view. A lookup on the activity would find only the first match.
		enableLabel = enableRow.findViewById(com.applovin.sdk.R.id.title);
		enableSwitch = enableRow.findViewById(R.id.vw);

		secondRow = findViewById(R.id.sn);
		secondLabel = secondRow.findViewById(com.applovin.sdk.R.id.title);
		secondSwitch = secondRow.findViewById(R.id.vw);

		thirdRow = findViewById(R.id.rl);
		thirdLabel = thirdRow.findViewById(com.applovin.sdk.R.id.title);
		thirdSwitch = thirdRow.findViewById(R.id.vw);

		markedRow = findViewById(R.id.sj);
		markedLabel = markedRow.findViewById(com.applovin.sdk.R.id.title);

		whiteListRow = findViewById(R.id.t5);
		whiteListLabel = whiteListRow.findViewById(com.applovin.sdk.R.id.title);
	}

	// 刷新功能状态
	public final void refreshEnableState() {

		// The main switch state comes from isDoNotTrack. When it is off, the second and third rows
		// are disabled here, as the switch does.
		boolean isPrivate = settings.isDoNotTrack();

		enableLabel.setText(R.string.ll);
		enableSwitch.setChecked(isPrivate);
		// Only the off case is handled here. When the setting is on, the two rows keep the enabled
		// state they have in the layout.
		if (!isPrivate) {
			secondRow.setEnabled(false);
			secondSwitch.setEnabled(false);
			thirdRow.setEnabled(false);
			thirdSwitch.setEnabled(false);
		}
	}

	// 绑定第二个开关
	public final void bindSecondSwitch() {

		secondLabel.setText(R.string.ne);
		secondSwitch.setChecked(settings.isFullscreen());
	}

	// 绑定第三个开关
	public final void bindThirdSwitch() {

		thirdLabel.setText(R.string.lp);
		thirdSwitch.setChecked(settings.isAdBlockEnabled());
	}

	// 刷新拦截计数
	public final void refreshBlockedCount() {

		// Joining the number to an empty string turns it into plain decimal text, so 1024 becomes
		// "1024" with no unit added.
		String strBlocked = "" + settings.getCacheSize();
		blockedCountView.setText(strBlocked);
	}

	// 绑定已标记
	public final void bindMarkedLabel() {

		markedLabel.setText(R.string.lr);
	}

	// 绑定白名单
	public final void bindWhiteListLabel() {
		whiteListLabel.setText(R.string.lv);
	}

	// 绑定监听器
	public final void bindListeners() {
		enableRow.setOnClickListener(this);
		enableSwitch.setOnCheckedChangeListener(this);

		secondRow.setOnClickListener(this);
		secondSwitch.setOnCheckedChangeListener(this);

		thirdRow.setOnClickListener(this);
		thirdSwitch.setOnCheckedChangeListener(this);

		markedRow.setOnClickListener(this);
		whiteListRow.setOnClickListener(this);
	}

	// header点击
	private void onHeaderClick(View view) {

		// 返回
		if (view == backButton) {

			finish();
		}
		// 清零
		else if (view == clearButton) {

			MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
			dialogBuilder.Oooo00o(R.string.lo);
			dialogBuilder.OooOO0O(R.string.ln);
			dialogBuilder.OooOoO0(R.string.bf);
			dialogBuilder.OooOooO(R.string.c8);
			// Button presses in this dialog go to onClearConfirm, which acts only on the positive
			// button; any other button changes nothing.
			dialogBuilder.OooOoo((dialog, which) -> onClearConfirm(dialog, which));
			dialogBuilder.Oooo000();
		}
	}

	// 清零确认对话框
	private void onClearConfirm(MaterialDialog dialog, DialogAction which) {

		if (which == DialogAction.POSITIVE) {

			// The counter is read again from settings right after the reset, so the text shows
			// whatever value settings now reports.
			settings.setMaxCacheSize(0L);
			refreshBlockedCount();
			// Records OK as this activity's result, so a caller waiting for a result can tell that
			// a reset happened.
			setResult(RESULT_OK);
		}
	}

	// 按钮点击
	@Override
	public void onClick(View view) {

		// Only the three switch rows set this. The marked and whitelist rows open their screens
		// and leave it null, so nothing is toggled for them.
		SwitchMaterial switchMaterial = null;
		if (view == enableRow) {

			switchMaterial = enableSwitch;
		}
		else if (view == secondRow) {

			switchMaterial = secondSwitch;
		}
		else if (view == thirdRow) {

			switchMaterial = thirdSwitch;
		}
		else if (view == markedRow) {

			AdblockMarkedActivity.start(this);
		}
		else if (view == whiteListRow) {

			AdblockWhiteListActivity.start(this);
		}
		if (switchMaterial != null) {

			// Flipping the switch in code fires onCheckedChanged, because the state always changes
			// here. A row tap is therefore saved the same way as a direct tap on the switch.
			switchMaterial.setChecked(!switchMaterial.isChecked());
		}
	}

	// 选项框状态变化
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// 总开关
		if (buttonView == enableSwitch) {

			// The value is saved first, then the dependent rows follow it: on enables both rows
			// and their switches, off disables them. Their own stored values are not changed
			// either way.
			settings.setDoNotTrack(isChecked);

			secondRow.setEnabled(isChecked);
			secondSwitch.setEnabled(isChecked);
			thirdRow.setEnabled(isChecked);
			thirdSwitch.setEnabled(isChecked);

			// Each branch returns after handling its own switch, and a change from any other
			// button is ignored.
			return;
		}

		// 第二个开关
		if (buttonView == secondSwitch) {

			settings.setFullscreen(isChecked);
			return;
		}

		// 第三个开关
		if (buttonView == thirdSwitch) {

			settings.setAdBlockEnabled(isChecked);
			return;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
