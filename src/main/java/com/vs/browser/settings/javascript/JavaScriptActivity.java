/*
 * Lists the stored JavaScript entries and lets the user add, edit, delete, enable or disable them.
 * The list is read from the AdblockWhitelistManager singleton, and every change is written back
 * through it. After each write, the ScriptListRefresher created in onCreate is asked to refresh. A
 * long press opens a popup menu whose click handler dispatches on the item id. Add and edit share
 * one dialog layout and the same three-field validation. Adding reloads the whole list, while edit
 * and the enable toggles change the row's object in place and redraw only that row.
 */
package com.vs.browser.settings.javascript;

import support.widget.popup.PopupMenu;

import app.browser.image.ThreadUtils;

import shared.browser.core.javascript.data.AdblockWhitelistManager;
import shared.browser.core.javascript.inject.page.refresh.ScriptListRefresher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.vs.browser.core.db.JavaScript;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.emptyview.EmptyView;
import com.vs.commonview.popupmenu.ListPopupMenu;

import java.util.List;

import pure.video.downloader.videodownloader.R;

/**
 * JavaScript 管理
 */
public class JavaScriptActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView addButton;

    public RecyclerView recyclerView;
    public JavaScriptAdapter adapter;

    /**
     * Created once in onCreate. Each successful add, edit, delete or toggle calls refresh() on it
     * after the manager has been updated.
     */
    public ScriptListRefresher refresher;

    public static void start(Context context) {
        Intent intent = new Intent(context, JavaScriptActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ak;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresher = ScriptListRefresher.create();
        findViews();
        initToolbar();
        bindClickListeners();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void findViews() {
        backButton = findViewById(R.id.c8);
        titleView = findViewById(com.applovin.sdk.R.id.title);
        addButton = findViewById(R.id.gc);

        recyclerView = findViewById(android.R.id.list);
    }

    public final void initToolbar() {
        titleView.setText(R.string.n1);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.ap);
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    /**
     * 配置 RecyclerView
     */
    public final void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // Rows are laid out in a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext));

        adapter = new JavaScriptAdapter(applicationContext, R.layout.cn);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The adapter starts with the manager's current script list. The empty view is shown by
        // the adapter when that list has no rows.
        adapter.setNewData(loadScripts());
        adapter.setEmptyView(new EmptyView(this));

        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
    }

    /**
     * A position at or past the end of the adapter data is ignored, so a long press on a stale row
     * opens nothing. Any exception is printed and swallowed. Returning false reports the long
     * press as not consumed.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<JavaScript> data = this.adapter.getData();
            if (position < data.size()) {
                JavaScript item = data.get(position);
                showItemMenu(view, item, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every call reads the list afresh from the singleton. refreshAdapter replaces the adapter
     * data with that read, which the add path needs because the new entry exists only in the
     * manager.
     */
    public final List<JavaScript> loadScripts() {
        return AdblockWhitelistManager.getInstance().getScripts();
    }

    public final void refreshAdapter() {
        adapter.setNewData(loadScripts());
    }

    /**
     * Holds the menu currently on screen so the item-click handler can dismiss it. Each
     * showItemMenu call replaces it.
     */
    public ListPopupMenu popupMenu;

    /**
     * The PopupMenu here only inflates R.menu.h into a Menu. That Menu is passed to ListPopupMenu,
     * which is what is shown. Exactly one of the two toggle items km and kk is visible, chosen by
     * the item's enable flag.
     */
    public final void showItemMenu(View anchor, JavaScript item, int position) {
        PopupMenu popupMenu = new PopupMenu(applicationContext, anchor);
        popupMenu.inflate(R.menu.h);
        final Menu menu = popupMenu.getMenu();
        final boolean enable = item.getEnable();
        if (enable) {
            menu.findItem(R.id.km).setVisible(false);
            menu.findItem(R.id.kk).setVisible(true);
        } else {
            menu.findItem(R.id.km).setVisible(true);
            menu.findItem(R.id.kk).setVisible(false);
        }
        this.popupMenu = new ListPopupMenu(this, anchor, menu);
        this.popupMenu.setAnimateItems(false);
        // The lambda captures the row position and item from the long press. The pos reported by
        // the click is passed on but not used.
        this.popupMenu.setItemClickListener((view, pos, id) ->
                onPopupMenuItemClick(position, item, view, pos, id));
        this.popupMenu.show();
    }

    /**
     * 处理弹出菜单项点击: 删除、编辑、启用、停用
     */
    private void onPopupMenuItemClick(int position, JavaScript item, View view, int pos, long id) {
        try {
            if (id == 2131296671L) {
                // 删除
                adapter.remove(position);
                AdblockWhitelistManager.getInstance().removeScript(item);
                refresher.refresh();
            } else if (id == 2131296673L) {
                // 编辑
                showEditDialog(item, position);
            } else if (id == 2131296674L) {
                // 设置 enable
                item.setEnable(true);
                // Rebinding the row runs convert, which switches the title's strike-through for
                // the new state.
                adapter.notifyItemChanged(position);
                AdblockWhitelistManager.getInstance().update(item);
                refresher.refresh();
            } else if (id == 2131296672L) {
                item.setEnable(false);
                adapter.notifyItemChanged(position);
                AdblockWhitelistManager.getInstance().update(item);
                refresher.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.dismiss();
    }

    public final void showEditDialog(JavaScript item, int position) {
        // A null item returns before any view is inflated or any dialog is built.
        if (item == null) {
            return;
        }
        // Inflated with no parent because it is handed to the dialog as its custom view. The three
        // fields are pre-filled from the item.
        final View view = LayoutInflater.from(this).inflate(R.layout.gk, null);
        final EditText name = view.findViewById(R.id.ho);
        final EditText domain = view.findViewById(R.id.hn);
        final EditText content = view.findViewById(R.id.hr);
        name.setText(item.getTitle());
        domain.setText(item.getDomain());
        content.setText(item.getValue());
        try {
            // Focus and the soft keyboard are requested 500 ms later on the main thread, after
            // this method has returned and the dialog has been built. Any exception raised while
            // scheduling is printed and ignored.
            ThreadUtils.runOnMainThreadDelayed(() -> {
                name.requestFocus();
                InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(name, 0);
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.a_);
        builder.OooO0oO(false);
        builder.customView(view, false);
        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);
        builder.OooO0O0(false);
        // This callback receives whichever button action is reported, and saveEditedScript handles
        // every case.
        builder.OooOoo((dialog, which) -> saveEditedScript(name, domain, content, item, position, dialog, which));
        builder.Oooo000();
    }

    /**
     * Only a POSITIVE action saves. Fields are checked in the order name, domain, content, and the
     * first empty one gets an error message. It then returns before dismiss, so the dialog stays
     * open with the typed text. For example, name "a", domain "" and content "b" marks only the
     * domain field and saves nothing. Any other action goes straight to dismiss.
     */
    private void saveEditedScript(EditText name, EditText domain, EditText content, JavaScript item, int position, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            final String namePar = name.getText().toString();
            final String domainPar = domain.getText().toString();
            final String contentPar = content.getText().toString();

            if (TextUtils.isEmpty(namePar)) {
                name.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(domainPar)) {
                domain.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(contentPar)) {
                content.setError(applicationContext.getString(R.string.oj));
                return;
            }
            // item is the same object the adapter holds at position, so changing its fields and
            // notifying that row updates the screen without reloading the list.
            item.setTitle(namePar);
            item.setDomain(domainPar);
            item.setValue(contentPar);
            adapter.notifyItemChanged(position);
            AdblockWhitelistManager.getInstance().update(item);
            refresher.refresh();
        }
        dialog.dismiss();
    }

    public final void showAddDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.gk, null);
        final EditText name = view.findViewById(R.id.ho);
        final EditText domain = view.findViewById(R.id.hn);
        final EditText content = view.findViewById(R.id.hr);
        try {
            ThreadUtils.runOnMainThreadDelayed(() -> {
                name.requestFocus();
                InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(name, 0);
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.Oooo00o(R.string.a_);
        builder.OooO0oO(false);
        builder.customView(view, false);
        builder.OooOoO0(R.string.bf);
        builder.OooOooO(R.string.c8);
        builder.OooO0O0(false);
        builder.OooOoo((dialog, which) -> saveNewScript(name, domain, content, dialog, which));
        builder.Oooo000();
    }

    /**
     * Uses the same validation and early returns as saveEditedScript. A valid entry is passed to
     * the manager as three strings, and the list is reloaded with refreshAdapter because the new
     * row's object comes from the manager.
     */
    private void saveNewScript(EditText name, EditText domain, EditText content, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            final String namePar = name.getText().toString();
            final String domainPar = domain.getText().toString();
            final String contentPar = content.getText().toString();

            if (TextUtils.isEmpty(namePar)) {
                name.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(domainPar)) {
                domain.setError(applicationContext.getString(R.string.fe));
                return;
            }
            if (TextUtils.isEmpty(contentPar)) {
                content.setError(applicationContext.getString(R.string.oj));
                return;
            }
            AdblockWhitelistManager.getInstance().addScript(namePar, domainPar, contentPar);
            refreshAdapter();
            refresher.refresh();
        }
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == addButton) {
            showAddDialog();
        }
    }

    /**
     * JavaScript 项的 VIEW HOLDER
     */
    public static class JavaScriptViewHolder extends BaseViewHolder {

        /**
         * Bound once per row view and filled in by JavaScriptAdapter.convert.
         */
        public AppCompatTextView titleView;
        public AppCompatTextView domainView;

        public JavaScriptViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.applovin.sdk.R.id.title);
            domainView = itemView.findViewById(R.id.xi);

            AppCompatImageView thumbIcon = itemView.findViewById(com.google.android.material.R.id.selected);
            AppCompatImageButton more = itemView.findViewById(R.id.fw);
        }
    }

    public static class JavaScriptAdapter extends BaseQuickAdapter<JavaScript, JavaScriptViewHolder> {

        public JavaScriptAdapter(Context context, int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(JavaScriptViewHolder helper, JavaScript item) {
            helper.titleView.setText(item.getTitle());
            helper.domainView.setText(item.getDomain());

            boolean enable = item.getEnable();
            // Only strike-through is toggled: off for an enabled script, on for a disabled one.
            // Both cases must be set because rows are recycled, or a reused row would keep the old
            // strike-through.
            int flags = helper.titleView.getPaintFlags();
            helper.titleView.setPaintFlags(enable ? flags & ~Paint.STRIKE_THRU_TEXT_FLAG : flags | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
