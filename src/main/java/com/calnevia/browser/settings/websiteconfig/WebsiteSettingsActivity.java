/*
 * Lists the stored per-website configurations and lets the user open, add or delete them. The list
 * comes from BrowserDatabaseManager, and WebsiteSettingsAdapter shows each entry under its host,
 * or its URL when the host is empty. Tapping a row or confirming a valid URL in the add dialog
 * starts CustomWebsiteConfigActivity with the number 1. When a result with that number comes back
 * as RESULT_OK, onActivityResult reloads the whole list. A long press opens a popup menu whose
 * delete item removes the entry from both the adapter and the database.
 */
package com.calnevia.browser.settings.websiteconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.WebsiteConfig;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.emptyview.EmptyView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.List;

import app.util2.UrlUtils;

import pure.video.downloader.videodownloader.R;

public class WebsiteSettingsActivity extends BaseActivity {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public RecyclerView recyclerView;

    public WebsiteSettingsAdapter adapter;

    @Override()
    public int getLayoutResId() {
        return R.layout.activity_website_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindViews must come first, because initToolbar and setupRecyclerView use the view fields
        // it fills.
        bindViews();

        initToolbar();

        setupRecyclerView();

        emptyInit();
    }

    private void emptyInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initToolbar() {
        // One listener serves both toolbar buttons, and onClick tells them apart by comparing view
        // identity.
        View.OnClickListener listener = this::onClick;

        titleView.setText(R.string.setting_webpage_settings);

        backButton.setOnClickListener(listener);

        doneButton.setVisibility(View.VISIBLE);
        // The done button acts as an add button: it opens the URL dialog rather than finishing the
        // screen.
        doneButton.setImageResource(R.mipmap.ic_add_normal);
        doneButton.setOnClickListener(listener);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleView = (AppCompatTextView) findViewById(R.id.title);
        doneButton = (AppCompatImageView) findViewById(R.id.done);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

    private void setupRecyclerView() {

        recyclerView.setHasFixedSize(true);

        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WebsiteSettingsAdapter(this, R.layout.item_custom_websettings);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        List<WebsiteConfig> websiteConfigList = loadWebsiteConfigs();
        // Data is loaded once here; later changes made in the editor screen appear only through
        // onActivityResult.
        adapter.setNewData(websiteConfigList);

        // The adapter shows this view whenever its data is empty.
        adapter.setEmptyView(new EmptyView(this));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
    }

    private List<WebsiteConfig> loadWebsiteConfigs() {
        return BrowserDatabaseManager.getInstance().getWebsiteConfigs();
    }

    private void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == doneButton) {
            showAddUrlDialog();
        }
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<WebsiteConfig> websiteConfigList = this.adapter.getData();
            // Positions past the end of the data are ignored; any other failure is printed and
            // swallowed.
            if (position < websiteConfigList.size()) {
                // Passes the config with no URL, while the add path passes a URL with no config,
                // so the editor receives one or the other.
                CustomWebsiteConfigActivity.start(this, null, websiteConfigList.get(position), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<WebsiteConfig> websiteConfigList = this.adapter.getData();
            if (position < websiteConfigList.size()) {
                showItemMenu(view, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true reports the long click as consumed.
        return true;
    }

    private void showItemMenu(View view, final int position) {
        try {
            ListPopupMenu popupMenu = new ListPopupMenu(this, view,
                    R.menu.websettings_edit_menu);
            popupMenu.setAnimateItems(false);
            // The row position is captured when the menu opens, so delete acts on the row that was
            // long-pressed.
            popupMenu.setOnMenuItemClickListener((itemView, itemPosition, id) -> onPopupMenuItemClick(position, popupMenu, itemView, itemPosition, id));
            popupMenu.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPopupMenuItemClick(int position, ListPopupMenu popupMenu, View itemView, int itemPosition, long id) {
        if (id == R.id.menu_delete) {
            try {
                List<WebsiteConfig> websiteConfigList = this.adapter.getData();
                if (position < websiteConfigList.size()) {
                    // The config is fetched before remove, which shifts later entries down one
                    // position; the database delete follows the adapter removal.
                    WebsiteConfig websiteConfig = websiteConfigList.get(position);
                    this.adapter.remove(position);
                    BrowserDatabaseManager.getInstance().deleteWebsiteConfig(websiteConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The menu is dismissed for every item, not only for delete.
        popupMenu.dismiss();
    }

    @Keep
    public static class WebsiteSettingsAdapter extends BaseQuickAdapter<WebsiteConfig, WebsiteSettingsViewHolder> {

        public WebsiteSettingsAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(WebsiteSettingsViewHolder holder, WebsiteConfig item) {
            String host = item.getHost();
            // Falls back to the stored URL when the host is null or empty.
            String title = TextUtils.isEmpty(host) ? item.getUrl() : host;

            holder.titleView.setText(title);
        }
    }

    public static class WebsiteSettingsViewHolder extends BaseViewHolder {

        public AppCompatTextView titleView;

        public WebsiteSettingsViewHolder(View view) {
            super(view);
            titleView = (AppCompatTextView) view.findViewById(R.id.title);
        }
    }

    /**
     * autoDismiss(false) keeps the dialog open after either button, so onAddUrlDialogAction
     * decides when it closes; this lets an invalid URL stay on screen with an error.
     */
    public final void showAddUrlDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.add)
                .cancelable(true)
                .input(getString(R.string.bookmark_hint_url), null, WebsiteSettingsActivity::onUrlInput)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .autoDismiss(false)
                .onAny(this::onAddUrlDialogAction)
                .show();
    }

    // The URL is only validated when the dialog is confirmed
    public static void onUrlInput(MaterialDialog dialog, CharSequence input) {

    }

    public final void onAddUrlDialogAction(MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            try {
                String urlString = dialog.getInputEditText().getText().toString();
                // Invalid input leaves the dialog open and puts an error on the text field so the
                // user can correct it.
                if (UrlUtils.isValidUrl(urlString)) {
                    CustomWebsiteConfigActivity.start(this, urlString, null, 1);
                    dialog.dismiss();
                } else {
                    dialog.getInputEditText().setError(getString(R.string.hint_invalid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request number 1 triggers a reload; a cancelled editor leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                List<WebsiteConfig> websiteConfigList = loadWebsiteConfigs();
                // Replacing the whole list picks up both new and edited entries from the database.
                adapter.setNewData(websiteConfigList);
            }
        }
    }

    /**
     * Starts the screen with a plain intent, since it reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WebsiteSettingsActivity.class);
        context.startActivity(intent);
    }
}
