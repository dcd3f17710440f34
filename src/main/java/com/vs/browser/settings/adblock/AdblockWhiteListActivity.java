/*
 * Lists whitelist entries from AdblockWhitelistManager and lets the user add or remove them. The
 * header's add button opens an input dialog. On confirm, the text is checked with InputValidator,
 * stored, and the whole list is reloaded from the manager. Each row shows an entry's URL with a
 * delete button that removes the entry by URL and then drops the row. An EmptyView is shown while
 * the list has no rows.
 */
package com.vs.browser.settings.adblock;

import app.browser.image.InputValidator;
import app.browser.core.engine.WhitelistStore.AdblockWhitelistManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.AdblockWhitelist;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.emptyview.EmptyView;

import java.util.List;

import pure.video.downloader.videodownloader.R;

public class AdblockWhiteListActivity extends BaseSwipeBackActivity {

	// 标题栏
	public AppCompatTextView titleView;
	public AppCompatImageView backButton;
	public AppCompatImageView addButton;

	// 列表
	public RecyclerView recyclerView;
	// 适配器
	public AdblockWhiteListActivity.AdblockWhiteListAdapter adapter;

	/**
	 * 启动
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, AdblockWhiteListActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.a5;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		initHeader();
		initRecyclerView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 查找控件
	public final void findViews() {
		backButton = findViewById(R.id.c8);
		titleView = findViewById(com.applovin.sdk.R.id.title);
		addButton = findViewById(R.id.gc);
		recyclerView = findViewById(android.R.id.list);
	}

	// 初始化头
	public final void initHeader() {
		titleView.setText(R.string.lv);
		addButton.setVisibility(View.VISIBLE);
		addButton.setImageResource(R.mipmap.ap);

		// One listener serves both header buttons; onHeaderClick tells them apart by comparing the
		// view identity.
		View.OnClickListener listener = view -> onHeaderClick(view);
		backButton.setOnClickListener(listener);
		addButton.setOnClickListener(listener);
	}

	// 头点击事件
	private void onHeaderClick(View view) {
		if (view == addButton) {
			showAddDialog();
		}
		else if (view == backButton) {
			finish();
		}
	}

	// 添加对话框
	public final void showAddDialog() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.Oooo00o(R.string.a_);
		// The input callback does nothing, and the field starts empty. The text is read later, in
		// onAddConfirm, from the dialog's edit field.
		builder.input(getString(R.string.lm), null, false, (dialog, input) -> {
		});
		builder.OooO0oO(false);
		builder.OooOoO0(R.string.bf);
		builder.OooOooO(R.string.c8);
		builder.OooO0O0(false);
		// All button presses go to onAddConfirm, which decides for itself whether to dismiss the
		// dialog.
		builder.OooOoo((dialog, which) -> onAddConfirm(dialog, which));
		builder.Oooo000();
	}

	// 初始化列表
	public final void initRecyclerView() {
		recyclerView.setHasFixedSize(true);
		// Runs after findViews in onCreate, because recyclerView is null until then.
		recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext));
		adapter = new AdblockWhiteListAdapter(applicationContext, R.layout.cj);
		recyclerView.setAdapter(adapter);
		adapter.bindToRecyclerView(recyclerView);
		adapter.setNewData(getWhitelist());
		// Set once on the adapter, so it shows whenever the data is empty, including after the
		// last entry is removed.
		adapter.setEmptyView(new EmptyView(this));
		// Only the delete button registered in convert produces child clicks, so every child click
		// here means remove.
		adapter.setOnItemChildClickListener((adapter, view, position) -> onRemoveClick(adapter, view, position));
	}

	// 移除项点击
	private void onRemoveClick(BaseQuickAdapter adapter, View view, int position) {
		List<AdblockWhitelist> data = this.adapter.getData();
		try {
			// Skips positions past the end, such as a repeated tap on a row just removed. Storage
			// is updated by URL before the row is dropped, so if removal throws, the exception is
			// printed and the row stays.
			if (position < data.size()) {
				AdblockWhitelist whitelist = data.get(position);
				AdblockWhitelistManager.getInstance().removeWhitelist(whitelist.getUrl());
				this.adapter.remove(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 刷新列表数据
	public final void refreshList() {
		// Reloads every entry instead of inserting one row, so the row order follows whatever the
		// manager returns.
		adapter.setNewData(getWhitelist());
	}

	// 获取当前白名单
	public final List<AdblockWhitelist> getWhitelist() {
		return AdblockWhitelistManager.getInstance().getAllWhitelist();
	}

	// 添加对话框按钮回调，输入无效时不关闭对话框
	private void onAddConfirm(MaterialDialog dialog, DialogAction which) {

		// The negative button, or any non-positive action, just closes the dialog without reading
		// the input.
		if (which != DialogAction.POSITIVE) {
			dialog.dismiss();
			return;
		}

		EditText editText = dialog.getInputEditText();
		if (editText != null) {
			try {
				String url = editText.getText().toString();
				// Invalid text keeps the dialog open with an error on the field so the user can
				// correct it; nothing is stored.
				if (!InputValidator.isValid(url)) {
					editText.setError(getString(R.string.fn));
					return;
				}
				AdblockWhitelistManager.getInstance().addWhitelist(url, 0);
				refreshList();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached after a successful add, after an exception that was printed, or when there is no
		// edit field; in each case the dialog closes.
		dialog.dismiss();
	}

	// 适配器
	public static class AdblockWhiteListAdapter extends BaseQuickAdapter<AdblockWhitelist, AdblockWhiteListHolder> {

		public AdblockWhiteListAdapter(Context context, int layoutResId) {
			super(layoutResId);
		}

		@Override
		public void convert(AdblockWhiteListHolder holder, AdblockWhitelist whitelist) {

			try {
				holder.titleView.setText(whitelist.getUrl());
				// Registers the row's delete button so its taps reach onRemoveClick, along with
				// this row's position.
				holder.addOnClickListener(R.id.fw);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 持有器
	public static class AdblockWhiteListHolder extends BaseViewHolder {
		public AppCompatTextView titleView;

		public AdblockWhiteListHolder(View view) {
			super(view);

			// The lookup runs once for each created row view; convert only reuses the field on
			// each bind.
			titleView = view.findViewById(com.applovin.sdk.R.id.title);
			AppCompatImageButton deleteBtn = view.findViewById(R.id.fw);
		}
	}
}
