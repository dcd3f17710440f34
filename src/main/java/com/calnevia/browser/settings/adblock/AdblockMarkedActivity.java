/*
 * Lists the hosts stored in the adblock mark-ad table and lets the user remove them. onCreate
 * binds the views, sets up the toolbar, then loads every row through the ServiceLocator's DAO into
 * a quick adapter. Tapping a row's delete button deletes that host from the database and then
 * removes the row from the adapter's list.
 */
package com.calnevia.browser.settings.adblock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.database.AdblockMarkAd;
import com.calnevia.browser.database.AdblockMarkAdDao;
import com.calnevia.commonview.base.BaseActivity;

import java.util.List;

import app.di.ServiceLocator;

import pure.video.downloader.videodownloader.R;

public class AdblockMarkedActivity extends BaseActivity {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public MarkAdsAdapter adapter;

    /**
     * Starts the screen with no extras; everything it shows comes from the database.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AdblockMarkedActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adblock_mark_ads;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before the setup methods, because they use the view fields it fills.
        super.onCreate(savedInstanceState);
        bindViews();
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleView = (AppCompatTextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

    private void setupToolbar() {
        titleView.setText(R.string.setting_adblock_mark_ad);
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MarkAdsAdapter(this, R.layout.item_adblock_mark_ads);
        recyclerView.setAdapter(adapter);
        // The adapter is attached to the list here, after setAdapter.
        adapter.bindToRecyclerView(recyclerView);

        List<AdblockMarkAd> data = getMarkedAds();
        adapter.setNewData(data);
        // Fires only for child views registered through addOnClickListener in convert, which is
        // the delete button.
        adapter.setOnItemChildClickListener(this::removeMarkedAd);
    }

    /**
     * Loads all rows with no filter or ordering of its own.
     */
    public final List getMarkedAds() {
        return ServiceLocator.getInstance().getBrowserDatabase().daoSession.adblockMarkAdDao.loadAll();
    }

    /**
     * The position check skips clicks whose position is no longer inside the adapter's data. The
     * delete matches on host, so every stored row with that host is removed from the database,
     * while the adapter drops only the clicked item.
     */
    public final void removeMarkedAd(BaseQuickAdapter adapter, View view, int position) {
        List<AdblockMarkAd> data = this.adapter.getData();
        if (position < data.size()) {
            AdblockMarkAd ad = data.get(position);
            // Rows are deleted without detaching entities, so any copies already loaded into the
            // DAO session stay in memory.
            ServiceLocator.getInstance().getBrowserDatabase().daoSession.adblockMarkAdDao.queryBuilder()
                    .where(AdblockMarkAdDao.Properties.Host.eq(ad.getHost())).buildDelete().executeDeleteWithoutDetachingEntities();
            this.adapter.remove(position);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Holds the title, value and delete views of one row, looked up once when the holder is
     * created.
     */
    public static class MarkAdsViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView valueView;
        public AppCompatImageButton deleteButton;

        public MarkAdsViewHolder(View view) {
            super(view);

            titleView = (AppCompatTextView) view.findViewById(R.id.title);
            valueView = (AppCompatTextView) view.findViewById(R.id.value);
            deleteButton = (AppCompatImageButton) view.findViewById(R.id.delete);
        }
    }

    @Keep
    public static class MarkAdsAdapter extends BaseQuickAdapter<AdblockMarkAd, MarkAdsViewHolder> {

        private final Context mContext;

        public MarkAdsAdapter(Context context, int layoutResId) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        public void convert(MarkAdsViewHolder helper, AdblockMarkAd item) {
            try {
                helper.titleView.setText(item.getHost());
                // String.format fills the resource's format string with the total count.
                String value1 = String.format(mContext.getString(R.string.setting_adblock_mark_ad_number), item.getTotal());
                String value2 = String.format(mContext.getString(R.string.setting_adblock_number), item.getBlock());
                helper.valueView.setText(value1 + ", " + value2);

                helper.addOnClickListener(R.id.delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
