/*
 * Shows the hosts stored as marked ads in a list and lets the user unmark them one at a time.
 * onCreate looks up the views, sets the title and back action, then loads the repository's marked
 * list into the adapter. Each row shows the host and two formatted counts. Tapping a row's delete
 * button removes that host from the repository and then removes the row from the adapter.
 */
package com.vs.browser.settings.adblock;

import app.browser.core.adblock.AdblockDataManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.database.AdblockMarkAd;
import com.vs.commonview.base.BaseSwipeBackActivity;

import java.util.List;

import pure.video.downloader.videodownloader.R;

/**
 * 已标记列表
 */
public class AdblockMarkedActivity extends BaseSwipeBackActivity {
	// 标题栏
	public View headerView;
	public AppCompatImageView backButton;
	public AppCompatTextView titleView;
	// 列表
	public RecyclerView recyclerView;
	// 适配器
	public AdblockMarkedAdapter adapter;

	/**
	 * 启动
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, AdblockMarkedActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.a3;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		initToolbar();
		initList();
	}

	// 获取已标记广告
	public final List<AdblockMarkAd> getMarkedAds() {
		// Reads straight from the shared repository. It is called only from initList, so entries
		// changed elsewhere later are not shown until the activity is created again.
		return AdblockDataManager.getInstance().getRepository().getMarkedAds();
	}

	// 初始化列表
	public final void initList() {
		recyclerView.setHasFixedSize(true);
		// Runs after findViews in onCreate, because recyclerView is null until then.
		recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext));
		adapter = new AdblockMarkedAdapter(applicationContext, R.layout.ci);
		recyclerView.setAdapter(adapter);
		adapter.bindToRecyclerView(recyclerView);
		adapter.setNewData(getMarkedAds());
		// Child clicks arrive only from views registered with addOnClickListener in convert, which
		// here is the row's delete button, so every child click is treated as an unmark request.
		adapter.setOnItemChildClickListener((adapter, view, position) -> unmarkAd(adapter, view, position));
	}

	// 初始化标题栏
	public final void initToolbar() {

		titleView.setText(R.string.lr);
		backButton.setOnClickListener(view -> onBackClick(view));
	}

	// 返回按钮点击
	private void onBackClick(View view) {

		finish();
	}

	// 查找控件
	public final void findViews() {

		headerView = findViewById(R.id.vx);
		backButton = findViewById(R.id.c8);
		titleView = findViewById(com.applovin.sdk.R.id.title);
		recyclerView = findViewById(android.R.id.list);
	}

	// 取消标记
	private void unmarkAd(BaseQuickAdapter adapter, View view, int position) {
		// The lambda's adapter parameter shadows the field, so the field is named explicitly; here
		// both are the same adapter.
		List<AdblockMarkAd> data = this.adapter.getData();
		// Guards against a stale position, such as a second tap on a row already removed: with 3
		// rows left, position 3 is ignored instead of throwing.
		if (position < data.size()) {
			AdblockMarkAd ad = data.get(position);
			// Storage is updated first, keyed by host; remove(position) then drops only that row
			// instead of reloading the whole list.
			AdblockDataManager.getInstance().getRepository().removeMarked(ad.getHost());
			this.adapter.remove(position);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 适配器
	public static class AdblockMarkedAdapter extends BaseQuickAdapter<AdblockMarkAd, AdblockMarkedHolder> {
		public final Context context;

		public AdblockMarkedAdapter(Context context, int layoutResId) {
			super(layoutResId);
			this.context = context;
		}

		@Override
		public void convert(AdblockMarkedHolder holder, AdblockMarkAd ad) {

			try {
				holder.titleView.setText(ad.getHost());
				// Each count goes into its own format string. For example, total 12 and block 5
				// give the lt text filled with 12, then ", ", then the lu text filled with 5. Any
				// exception, such as a format mismatch, is printed and leaves the row partly
				// filled.
				String formatTotal = String.format(context.getString(R.string.lt), Integer.valueOf(ad.getTotal()));
				String formatBlock = String.format(context.getString(R.string.lu), Integer.valueOf(ad.getBlock()));
				holder.countView.setText(formatTotal + ", " + formatBlock);
				// Registers the delete button so its taps reach the listener set in initList,
				// along with this row's position.
				holder.addOnClickListener(R.id.fw);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 持有器
	public static class AdblockMarkedHolder extends BaseViewHolder {
		public AppCompatTextView titleView;
		public AppCompatTextView countView;

		public AdblockMarkedHolder(View view) {
			super(view);

			// The lookups run once for each created row view, not on every bind; convert only
			// reuses these fields.
			titleView = view.findViewById(com.applovin.sdk.R.id.title);
			countView = view.findViewById(R.id.xi);
			AppCompatImageButton deleteBtn = view.findViewById(R.id.fw);
		}
	}
}
