/*
 * Lists the saved per-website configurations from AdblockWhitelistManager and lets the user add,
 * edit or delete them. onCreate binds the views, wires the toolbar buttons, builds the list and
 * loads the data. The add button opens a dialog that asks for a URL and validates it with
 * InputValidator. A valid URL opens CustomWebsiteConfigActivity with that URL, and tapping a row
 * opens the same activity with the existing config. Both launches use request code 1, and
 * onActivityResult reloads the list when that request returns RESULT_OK. A long press opens a
 * popup menu whose delete entry removes the row from both the adapter and the manager.
 */
package com.vs.browser.settings.websiteconfig;

import app.browser.image.InputValidator;
import app.browser.core.data.manager.AdblockWhitelistManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.WebsiteConfig;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.emptyview.EmptyView;
import com.vs.commonview.popupmenu.ListPopupMenu;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.List;

import pure.video.downloader.videodownloader.R;

public class WebsiteSettingsActivity extends BaseSwipeBackActivity {

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView addButton;
    public RecyclerView recyclerView;
    public WebsiteConfigAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, WebsiteSettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both toolbar buttons share one listener, and the handler tells them apart by comparing view
     * identity.
     */
    private void handleClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == addButton) {
            showAddDialog();
        }
    }

    /**
     * On the positive action, an invalid URL puts an error on the input field and returns before
     * dismiss is called. Any other action simply dismisses the dialog.
     */
    private void onAddDialogAction(MaterialDialog dialog, DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            try {
                String url = dialog.OooO0oo().getText().toString();
                boolean validated = InputValidator.isValidUrl(url);

                if (!validated) {
                    EditText editText = dialog.OooO0oo();
                    editText.setError(getString(R.string.fn));
                    return;
                }

                // A null config together with a URL starts a new entry. Request code 1 must match
                // the check in onActivityResult so the list refreshes afterwards.
                CustomWebsiteConfigActivity.start(this, url, null, 1);
                dialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialog.dismiss();
        }
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<WebsiteConfig> websiteConfigs = this.adapter.getData();

            // Only the upper bound is checked. Positions from a click are expected to be
            // non-negative.
            if (position < websiteConfigs.size()) {
                WebsiteConfig websiteConfig = websiteConfigs.get(position);

                // A null URL together with an existing config opens that config for editing.
                CustomWebsiteConfigActivity.start(this, null,
                        websiteConfig, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onItemLongClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<WebsiteConfig> websiteConfigs = this.adapter.getData();

            if (position < websiteConfigs.size()) {
                showItemMenu(view, position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The long press is always reported as consumed, even when no menu was shown.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a RESULT_OK for request 1 reloads from the manager. A cancelled edit leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                List<WebsiteConfig> websiteConfigs = getWebsiteConfigs();
                adapter.setNewData(websiteConfigs);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindViews must run first, because setupButtons and setupRecyclerView use the fields it
        // assigns.
        bindViews();
        setupButtons();
        setupRecyclerView();
        initExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.av;
    }

    /**
     * position is the row captured when the menu was opened, not posInGroup within the menu.
     */
    private void onMenuItemClicked(int position, ListPopupMenu popupMenu, View view,
                                   int posInGroup, long itemId) {
        // Id of the delete entry in R.menu.p
        if (itemId == 2131297159L) {
            try {
                List<WebsiteConfig> websiteConfigs = this.adapter.getData();

                if (position < websiteConfigs.size()) {
                    // The config is read before remove shifts the rows. For example, deleting row
                    // 1 of 3 moves the old row 2 into slot 1.
                    WebsiteConfig websiteConfig = websiteConfigs.get(position);
                    this.adapter.remove(position);
                    // The row is removed from the adapter before the config is deleted from the
                    // manager. If the deletion throws, the row is gone from the screen but is
                    // still stored until the list reloads.
                    AdblockWhitelistManager.getInstance().deleteWebsiteConfig(websiteConfig);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The menu is dismissed whichever entry was picked.
        popupMenu.dismiss();
    }

    public final List<WebsiteConfig> getWebsiteConfigs() {
        List<WebsiteConfig> websiteConfigs = AdblockWhitelistManager
                .getInstance().getWebsiteConfigs();

        return  websiteConfigs;
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.vx);
        backButton = findViewById(R.id.c8);
        titleView = findViewById(R.id.title);
        addButton = findViewById(R.id.gc);
        recyclerView = findViewById(android.R.id.list);
    }

    public final void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(applicationContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WebsiteConfigAdapter(applicationContext, R.layout.cp);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        List<WebsiteConfig> websiteConfigs = getWebsiteConfigs();
        adapter.setNewData(websiteConfigs);
        // The empty view is shown in place of the rows whenever the adapter has no data.
        adapter.setEmptyView(new EmptyView(this));

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onItemClicked(adapter1, view, position);
        });

        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            return onItemLongClicked(adapter1, view, position);
        });
    }

    public final void initExtras() {}

    public final void setupButtons() {
        View.OnClickListener listener = view -> handleClick(view);

        titleView.setText(R.string.op);
        backButton.setOnClickListener(listener);

        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.ap);
        addButton.setOnClickListener(listener);
    }

    public final void showItemMenu(View targetView, final int itemPosition) {
        try {
            ListPopupMenu popupMenu = new ListPopupMenu(this, targetView, R.menu.p);
            popupMenu.setAnimateItems(false);

            popupMenu.setItemClickListener((view, posInGroup, itemId) -> {
                onMenuItemClicked(itemPosition, popupMenu, view, posInGroup, itemId);
            });

            popupMenu.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAddDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.a_);
        builder.OooO0oO(true);

        // The input callback does nothing, so the typed text is read only when an action button
        // fires, in onAddDialogAction.
        builder.input(getString(R.string.au), null, (dialog, input) -> {});

        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);

        builder.OooO0O0(false);

        // Every button action is sent to onAddDialogAction, which decides whether to validate or
        // dismiss.
        builder.OooOoo((dialog, action) -> {
            onAddDialogAction(dialog, action);
        });

        builder.Oooo000();
    }

    public static class WebsiteConfigViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;

        public WebsiteConfigViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
        }
    }

    public static class WebsiteConfigAdapter extends BaseQuickAdapter<WebsiteConfig,
            WebsiteConfigViewHolder> {

        public WebsiteConfigAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(WebsiteConfigViewHolder holder, WebsiteConfig item) {
            String title = item.getHost();

            // The host is shown when present. Otherwise the full URL is shown, which covers a null
            // or empty host.
            if (TextUtils.isEmpty(title)) {
                title = item.getUrl();
            }

            holder.titleView.setText(title);
        }
    }
}
