/*
 * Lists the user's ad-block whitelist from BrowserDatabaseManager in a RecyclerView backed by a
 * BaseQuickAdapter. The toolbar add button opens a dialog that checks the typed domain with
 * UrlUtils, inserts it and reloads the whole list from the database. Each row's delete icon
 * reaches removeWhiteListItem through WhiteListChildClickListener. That method deletes the entry
 * by URL and removes just that row from the adapter, without reloading.
 */
package com.calnevia.browser.settings.adblock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.db.AdblockWhitelist;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.emptyview.EmptyView;

import java.util.List;

import app.util2.DensityUtils;
import app.util2.UrlUtils;

import pure.video.downloader.videodownloader.R;

public class AdblockWhiteListActivity extends BaseActivity {

    public AppCompatTextView titleText;
    public AppCompatImageView backButton, addButton;

    public RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView; its data list is the one that removeWhiteListItem indexes by
     * position.
     */
    public WhiteListAdapter adapter;

    // Entry point for the list's child click listener.
    public static void dispatchItemChildClick(AdblockWhiteListActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.removeWhiteListItem(adapter, view, position);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdblockWhiteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adblock_white_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        initToolbar();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindViews() {
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleText = (AppCompatTextView) findViewById(R.id.title);
        // The shared toolbar's done slot serves as the add button on this screen.
        addButton = (AppCompatImageView) findViewById(R.id.done);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

    private void initToolbar() {
        titleText.setText(R.string.setting_adblock_white_list);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.ic_add_normal);
        final View.OnClickListener listener = v -> onToolbarClick(v);
        backButton.setOnClickListener(listener);
        addButton.setOnClickListener(listener);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WhiteListAdapter(appContext, R.layout.item_adblock_white_list);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The first load runs once, in onCreate; after that only reloadWhiteList and
        // removeWhiteListItem change the data. When the list is empty, the adapter shows the
        // EmptyView set next.
        adapter.setNewData(loadWhiteList());
        adapter.setEmptyView(new EmptyView(this));
        // Receives taps on the delete ids that convert registers for each row.
        adapter.setOnItemChildClickListener(new WhiteListChildClickListener(this));
    }

    private void onToolbarClick(View view) {
        if (view == addButton) {
            showAddDialog();
            return;
        }
        if (view == backButton) {
            finish();
            return;
        }
    }

    public final void showAddDialog() {
        final EditText editText = new EditText(this);
        editText.setHint(getString(R.string.setting_adblock_add_white_domain));
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Converts 20 dp to pixels for the current screen density, so the field keeps the same
        // inset on every device.
        params.leftMargin = params.rightMargin = DensityUtils.dpToPx(this, 20.0F);
        editText.setLayoutParams(params);
        layout.addView(editText);
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.add)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null)
                .create();
        // Stops outside taps from discarding typed text; only cancel, back or a valid confirm
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        // getButton returns the button only once the dialog is shown, so this must follow show().
        // Setting the click listener on the button directly keeps the dialog open until
        // confirmAddDomain dismisses it.
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> confirmAddDomain(editText, dialog, v));
    }

    public final void confirmAddDomain(EditText editText, AlertDialog dialog, View v) {
        try {
            final String domain = editText.getText().toString();
            // Invalid text puts an error on the field and returns with the dialog still open, so
            // the user can correct it.
            if (!UrlUtils.isValidUrl(domain)) {
                editText.setError(getString(R.string.hint_invalid_url));
                return;
            }
            // Insert, reload and dismiss run in this order. If the insert throws, the catch below
            // only prints the trace, and the dialog stays open with the text.
            BrowserDatabaseManager.getInstance().insertAdblockWhitelist(domain, 0);
            reloadWhiteList();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reloadWhiteList() {
        final List<AdblockWhitelist> list = loadWhiteList();
        adapter.setNewData(list);
    }

    public final List<AdblockWhitelist> loadWhiteList() {
        return BrowserDatabaseManager.getInstance().loadUserAdblockWhitelist();
    }

    /**
     * Positions at or beyond the current list size are ignored, and a negative position throws in
     * get and is caught. The database row is deleted before the adapter row, so if the delete
     * throws, the entry stays both stored and visible.
     */
    public final void removeWhiteListItem(BaseQuickAdapter adapter, View view, int position) {
        List<AdblockWhitelist> list = this.adapter.getData();
        try {
            if (position < list.size()) {
                final AdblockWhitelist item = list.get(position);
                BrowserDatabaseManager.getInstance().deleteAdblockWhitelistByUrl(item.getUrl());
                this.adapter.remove(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Keep
    public static class WhiteListAdapter extends BaseQuickAdapter<AdblockWhitelist, WhiteListViewHolder> {

        public WhiteListAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(WhiteListViewHolder holder, AdblockWhitelist item) {
            try {
                // Each row shows the stored URL text.
                holder.titleText.setText(item.getUrl());
                // Registers the delete icon as a child click target, so its taps reach the
                // OnItemChildClickListener set in setupRecyclerView.
                holder.addOnClickListener(R.id.delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the title and delete views once, when the row view is created, so convert can use
     * the cached fields on each bind.
     */
    public static class WhiteListViewHolder extends BaseViewHolder {

        public AppCompatTextView titleText;
        public AppCompatImageButton deleteButton;


        public WhiteListViewHolder(View itemView) {
            super(itemView);
            titleText = (AppCompatTextView) itemView.findViewById(R.id.title);
            deleteButton = (AppCompatImageButton) itemView.findViewById(R.id.delete);
        }
    }
}
