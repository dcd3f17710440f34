/*
 * Lists user-agent entries held by AdblockWhitelistManager and lets the user pick one, add new
 * ones from the header button, or edit or delete unselected ones through a long-press popup menu.
 * Tapping a row makes it the only selected entry, saves the whole list back to the manager, and
 * sets an activity result carrying its id, title and value under the KEY_ constants, for callers
 * that used startForResult. After an add or edit, the list is reloaded from the manager rather
 * than patched in place, while deletion removes the row from the adapter first and then from the
 * manager.
 */
package com.vs.browser.settings.useragent;

import app.browser.image.ThreadUtils;
import app.browser.core.engine.store.AdblockWhitelistManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.core.db.UserAgent;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.emptyview.EmptyView;
import com.vs.commonview.popupmenu.ListPopupMenu;

import java.util.List;

import pure.video.downloader.videodownloader.R;

public class CustomUserAgentActivity extends BaseSwipeBackActivity {

    /**
     * Extra keys in the result intent built by returnSelectedResult; whoever reads the result must
     * use the same strings.
     */
    private static final String KEY_AGENT_ID = "id";
    private static final String KEY_AGENT_TITLE = "title";
    private static final String KEY_AGENT_VALUE = "value";

    /**
     * The entry last tapped in onItemClick, the only place that assigns it; returnSelectedResult
     * reads it.
     */
    public UserAgent selectedAgent;
    public UserAgentAdapter adapter;
    /**
     * Keeps the most recently shown menu so onItemMenuSelected can dismiss it; each long press
     * replaces it.
     */
    public ListPopupMenu popupMenu;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public AppCompatImageView addButton;


    @Override
    public int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        setupHeader();
        setupRecyclerView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void bindViews() {
        backButton = (AppCompatImageView) findViewById(R.id.c8);
        titleView = (AppCompatTextView) findViewById(R.id.title);
        addButton = (AppCompatImageView) findViewById(R.id.gc);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
    }

    public final void setupHeader() {
        // The header title is two string resources joined by a single space.
        String title = getString(R.string.og) + " " + getString(R.string.on);
        titleView.setText(title);

        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.ap);

        // One listener serves both header buttons; onHeaderClick tells them apart by identity.
        View.OnClickListener headerClickListener = v -> onHeaderClick(v);
        backButton.setOnClickListener(headerClickListener);
        addButton.setOnClickListener(headerClickListener);
    }

    public final void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(applicationContext);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserAgentAdapter(applicationContext, R.layout.co);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        List<UserAgent> agents = loadUserAgents();
        adapter.setNewData(agents);
        // The EmptyView is shown by the adapter whenever the loaded list has no entries.
        adapter.setEmptyView(new EmptyView(this));
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(quickAdapter, v, position));
        adapter.setOnItemLongClickListener((quickAdapter, v, position) -> onItemLongClick(quickAdapter, v, position));
    }

    private void onHeaderClick(View v) {
        if (v == addButton) {
            showAddDialog();
        } else if (v == backButton) {
            finish();
        }
    }

    /**
     * Positions past the end of the data are ignored. All flags are cleared before one is set, so
     * at most one entry is selected: with three entries, tapping position 2 leaves 0 and 1 false
     * and 2 true. The result is set before the list is redrawn and saved.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        try {
            List<UserAgent> agents = adapter.getData();
            if (position < agents.size()) {
                for (UserAgent agent : agents) {
                    agent.setSelected(false);
                }
                UserAgent agentItem = agents.get(position);
                agentItem.setSelected(true);
                selectedAgent = agentItem;
                returnSelectedResult();

                // The whole range is refreshed because the entry that was previously selected can
                // be anywhere in the list.
                adapter.notifyItemRangeChanged(0, agents.size());
                // Saving the full list persists the new selection flags for all entries.
                AdblockWhitelistManager.getInstance().saveUserAgents(agents);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The menu opens only for an unselected entry, so the selected one cannot be edited or deleted
     * here; the method returns true only when the menu was shown.
     */
    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View v, int position) {
        try {
            List<UserAgent> agents = adapter.getData();
            if (position < agents.size()) {
                UserAgent agentItem = agents.get(position);
                if (!agentItem.getSelected()) {
                    showItemMenu(v, position);
                    return true;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the adapter data with a fresh list from the manager, so rows match what was stored.
     */
    public final void reloadList() {
        adapter.setNewData(loadUserAgents());
    }

    public final List<UserAgent> loadUserAgents() {
        AdblockWhitelistManager hostManager = AdblockWhitelistManager.getInstance();
        List<UserAgent> agents = hostManager.getUserAgents();
        return agents;
    }

    /**
     * The position is captured in the listener so the chosen action applies to the row that was
     * long-pressed, not to the menu's own position.
     */
    public final void showItemMenu(View v, int position) {
        popupMenu = new ListPopupMenu(this, v, R.menu.o);
        popupMenu.setModal(false);
        popupMenu.setOnMenuItemClickListener(
                (menuView, menuPosition, itemId) -> onItemMenuSelected(position, menuView, menuPosition, itemId));
        popupMenu.show();
    }

    /**
     * Dispatches on the menu item id; any other id does nothing except dismiss the menu.
     */
    private void onItemMenuSelected(int position, View view, int menuPosition, long itemId) {
        // Delete entry
        if (itemId == 2131297146L) {
            try {
                List<UserAgent> agents = adapter.getData();
                if (position < agents.size()) {
                    UserAgent agentToDelete = agents.get(position);
                    // The row leaves the adapter before the manager deletes it, so if
                    // deleteUserAgent throws, the entry is gone from the screen but not from
                    // storage.
                    adapter.remove(position);

                    AdblockWhitelistManager hostManager = AdblockWhitelistManager.getInstance();
                    hostManager.deleteUserAgent(agentToDelete);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        // Edit entry
        } else if (itemId == 2131297147L) {
            try {
                List<UserAgent> agents = adapter.getData();
                if (position < agents.size()) {
                    UserAgent agentToEdit = agents.get(position);
                    showEditDialog(agentToEdit);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        // Reached on every path, including after a caught exception, so the menu always closes.
        popupMenu.dismiss();
    }

    /**
     * A null entry opens nothing; otherwise both fields are prefilled from the entry being edited.
     */
    public final void showEditDialog(UserAgent agent) {
        if (agent == null) {
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.gl, null);

        AppCompatEditText inputTitle = (AppCompatEditText) dialogView.findViewById(R.id.i1);
        AppCompatEditText inputValue = (AppCompatEditText) dialogView.findViewById(R.id.qg);
        inputTitle.setText(agent.getTitle());
        inputValue.setText(agent.getValue());

        // Focus and the soft keyboard are posted to the main thread 500 ms later; the try covers
        // only the scheduling, not the posted code.
        try {
            ThreadUtils.runOnMainThreadDelayed(() -> {
                inputTitle.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) inputTitle.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputTitle, 0);
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MaterialDialog.OooO0o_2 builder = new MaterialDialog.OooO0o_2(this);
        builder.Oooo00o(R.string.a_);
        builder.OooO0oO(false);
        builder.OooOOO(dialogView, false);
        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);
        builder.OooO0O0(false);


        // The edit callback captures the original entry object, which onEditAgentAction changes in
        // place.
        builder.OooOoo((dialog, which) -> onEditAgentAction(inputTitle, inputValue, agent, dialog, which));

        builder.Oooo000();
    }

    /**
     * Uses the same dialog layout as editing, but the fields start empty.
     */
    public final void showAddDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.gl, null);

        AppCompatEditText inputTitle = (AppCompatEditText) dialogView.findViewById(R.id.i1);
        AppCompatEditText inputValue = (AppCompatEditText) dialogView.findViewById(R.id.qg);

        try {
            ThreadUtils.runOnMainThreadDelayed(() -> {
                inputTitle.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) inputTitle.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputTitle, 0);
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MaterialDialog.OooO0o_2 builder = new MaterialDialog.OooO0o_2(this);
        builder.Oooo00o(R.string.a_);
        builder.OooO0oO(false);
        builder.OooOOO(dialogView, false);
        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);
        builder.OooO0O0(false);


        builder.OooOoo((dialog, which) -> onAddAgentAction(inputTitle, inputValue, dialog, which));

        builder.Oooo000();
    }

    /**
     * On POSITIVE, an empty title or value sets an error on that field and returns before dismiss,
     * so the dialog stays open for correction. The title is checked first, so with both empty only
     * the title shows an error. Other actions just dismiss.
     */
    private void onAddAgentAction(AppCompatEditText inputTitle, AppCompatEditText inputValue,
                                  MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            String titleText = inputTitle.getText().toString();
            String valueText = inputValue.getText().toString();
            if (TextUtils.isEmpty(titleText)) {
                inputTitle.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(valueText)) {
                inputValue.setError(applicationContext.getString(R.string.oj));
                return;
            }

            AdblockWhitelistManager hostManager = AdblockWhitelistManager.getInstance();
            hostManager.addUserAgent(titleText, valueText);
            reloadList();
        }

        dialog.dismiss();
    }

    /**
     * Same validation as adding; a valid entry is changed in place, stamped with the current time,
     * stored through updateUserAgent and then reloaded into the list.
     */
    private void onEditAgentAction(AppCompatEditText inputTitle, AppCompatEditText inputValue,
                                   UserAgent agentItem, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            String titleText = inputTitle.getText().toString();
            String valueText = inputValue.getText().toString();
            if (TextUtils.isEmpty(titleText)) {
                inputTitle.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(valueText)) {
                inputValue.setError(applicationContext.getString(R.string.oj));
                return;
            }

            agentItem.setTitle(titleText);
            agentItem.setValue(valueText);
            agentItem.setTime(System.currentTimeMillis());

            AdblockWhitelistManager hostManager = AdblockWhitelistManager.getInstance();
            hostManager.updateUserAgent(agentItem);
            reloadList();
        }

        dialog.dismiss();
    }

    /**
     * Sets a result only for a non-null entry whose flag is set; each tap overwrites the previous
     * result, and the activity does not finish itself.
     */
    public final void returnSelectedResult() {
        if (selectedAgent == null || !selectedAgent.getSelected()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_AGENT_ID, selectedAgent.getId());
        intent.putExtra(KEY_AGENT_TITLE, selectedAgent.getTitle());
        intent.putExtra(KEY_AGENT_VALUE, selectedAgent.getValue());
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Needs an Activity because the result is delivered to its onActivityResult under requestCode.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, CustomUserAgentActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static class UserAgentAdapter extends BaseQuickAdapter<UserAgent, UserAgentViewHolder> {

        public UserAgentAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(UserAgentViewHolder helper, UserAgent item) {
            helper.titleView.setText(item.getTitle());
            helper.subtitleView.setText(item.getValue());
            // INVISIBLE rather than GONE keeps the icon's space reserved, so row text does not
            // shift when the selection changes.
            helper.checkIcon.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Caches the row's title, subtitle and check icon views, which convert fills on each bind.
     */
    public static class UserAgentViewHolder extends BaseViewHolder {

        public AppCompatTextView titleView;
        public AppCompatTextView subtitleView;
        public AppCompatImageView checkIcon;


        public UserAgentViewHolder(View itemView) {
            super(itemView);
            titleView = (AppCompatTextView) itemView.findViewById(R.id.title);
            subtitleView = (AppCompatTextView) itemView.findViewById(R.id.xi);
            checkIcon = (AppCompatImageView) itemView.findViewById(R.id.selected);
            AppCompatImageButton menuButton = (AppCompatImageButton) itemView
                    .findViewById(R.id.fw);

        }
    }
}
