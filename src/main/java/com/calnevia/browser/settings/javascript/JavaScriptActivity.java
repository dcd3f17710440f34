/*
 * Lists user scripts stored in the browser database and lets the user add, edit, enable, disable
 * or delete them. onCreate fetches the script injector, binds the views and fills a RecyclerView
 * from the database. Long-pressing a row opens a popup menu whose actions change the row's data,
 * update the adapter, write the database and then call reload on the injector. The add and edit
 * dialogs share one form layout, require title, domain and script to be non-empty, and close
 * themselves only on success or on a non-positive button.
 */
package com.calnevia.browser.settings.javascript;

import app.modules.common.util.MainThread;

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
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnevia.browser.core.db.JavaScript;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.emptyview.EmptyView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;

import java.util.List;

import pure.video.downloader.videodownloader.R;

public class JavaScriptActivity extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView addButton;
    public RecyclerView recyclerView;
    public JavaScriptAdapter adapter;
    /**
     * Holds the menu most recently opened by showItemMenu so onPopupMenuItemClick can dismiss it;
     * it stays null until a row is long-pressed.
     */
    public ListPopupMenu popupMenu;
    /**
     * Singleton injector set in onCreate; every add, edit, enable, disable and delete calls reload
     * on it after the database write.
     */
    public app.shared.browser.core.script.inject.rules.ScriptInjector scriptManager;

    public static void launch(Context context) {
        Intent intent = new Intent(context, JavaScriptActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.al;
    }

    @Override
    public void onClick(View v) {
        // Only the back and add buttons register this listener, in setupListeners.
        if (v == backButton) {
            finish();
        } else if (v == addButton) {
            showAddDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scriptManager = app.shared.browser.core.script.inject.rules.ScriptInjector.getInstance();
        // bindViews must run before the other setup steps, which dereference the view fields it
        // assigns.
        bindViews();
        setupHeader();
        setupListeners();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void bindViews() {
        backButton = findViewById(R.id.dt);
        titleView = findViewById(R.id.title);
        addButton = findViewById(R.id.id);
        recyclerView = findViewById(android.R.id.list);
    }

    public final void setupHeader() {
        titleView.setText(R.string.oz);
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.ap);
    }

    public final void setupListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    public final void setupRecyclerView() {
        // Row additions and removals do not resize the RecyclerView itself, so it can skip
        // relayout of its own bounds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JavaScriptAdapter(this, R.layout.d4);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The first load happens here; later loads go through refreshList.
        adapter.setNewData(loadScripts());
        adapter.setEmptyView(new EmptyView(this));
        // Long-press is the only way to reach the per-row actions; there is no plain click
        // handler.
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    /**
     * Reloads every row from the database; used after an add, where the new row exists only in the
     * database and not yet in the adapter.
     */
    public final void refreshList() {
        adapter.setNewData(loadScripts());
    }

    public final List<JavaScript> loadScripts() {
        // Load JavaScript data from the database
        return com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().getAllJavaScript();
    }

    /**
     * Guards against a position beyond the adapter's data: with 3 scripts, position 3 returns
     * false and no menu opens. Both paths return false, so the long press is never reported as
     * consumed, and any exception is only printed.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            final List<JavaScript> list = this.adapter.getData();
            if (position >= list.size()) {
                return false;
            }
            showItemMenu(view, list.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inflates the menu resource into a platform PopupMenu only to obtain its Menu, then displays
     * that menu through ListPopupMenu. Exactly one of the toggle items is visible, chosen from the
     * item's current state: an enabled script shows nd, a disabled one shows nf.
     */
    public final void showItemMenu(View view, final JavaScript item, final int position) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.g);
        Menu menu = popupMenu.getMenu();
        if (item.getEnable()) {
            menu.findItem(R.id.nf).setVisible(false);
            menu.findItem(R.id.nd).setVisible(true);
        } else {
            menu.findItem(R.id.nf).setVisible(true);
            menu.findItem(R.id.nd).setVisible(false);
        }
        this.popupMenu = new ListPopupMenu(this, view, menu);
        this.popupMenu.setAnimateItems(false);
        // The position and item are captured when the menu opens; the handler acts on them rather
        // than re-reading the adapter.
        this.popupMenu.setOnMenuItemClickListener((itemView, anchor, itemId) ->
                onPopupMenuItemClick(position, item, itemView, anchor, itemId));
        this.popupMenu.show();
    }

    /**
     * nc deletes, ne opens the edit dialog, nf enables and nd disables; the three changing
     * branches update the adapter, then the database, then reload the injector. An unknown id does
     * nothing, an exception is printed, and the menu is dismissed in every case.
     */
    private void onPopupMenuItemClick(int position, JavaScript item, View itemView, int anchor, long itemId) {
        try {
            if (itemId == R.id.nc) {
                adapter.remove(position);
                com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().deleteJavaScript(item);
                scriptManager.reload();
            } else if (itemId == R.id.ne) {
                showEditDialog(item, position);
            } else if (itemId == R.id.nf) {
                // item is the same object held in the adapter's list, so changing it and notifying
                // its position redraws that row with or without strike-through.
                item.setEnable(true);
                adapter.notifyItemChanged(position);
                com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().updateJavaScript(item);
                scriptManager.reload();
            } else if (itemId == R.id.nd) {
                item.setEnable(false);
                adapter.notifyItemChanged(position);
                com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().updateJavaScript(item);
                scriptManager.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.dismiss();
    }

    /**
     * Fills the shared form layout with the item's title, domain and script before showing the
     * dialog; a null item returns without opening anything.
     */
    public final void showEditDialog(final JavaScript item, final int position) {
        if (item == null) {
            return;
        }
        // Inflated with no parent because the dialog supplies the container through customView.
        final View contentView = LayoutInflater.from(JavaScriptActivity.this)
                .inflate(R.layout.gx, null);
        final EditText titleInput = contentView.findViewById(R.id.jw);
        final EditText domainInput = contentView.findViewById(R.id.jv);
        final EditText scriptInput = contentView.findViewById(R.id.jz);
        titleInput.setText(item.getTitle());
        domainInput.setText(item.getDomain());
        scriptInput.setText(item.getValue());
        try {
            // Posted with a 500 ms delay before show() is called, so by the time it runs the
            // dialog has normally appeared and the title field can take focus and the soft
            // keyboard.
            MainThread.postDelayed2(() -> {
                titleInput.requestFocus();
                InputMethodManager mgr = (InputMethodManager)
                        titleInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(titleInput, 0);
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.a_);
        // Back press and outside taps cannot close the dialog; only its buttons, through the
        // action handler, can.
        builder.cancelable(false);
        builder.customView(contentView, false);
        builder.negativeText(R.string.d8);
        builder.positiveText(R.string.e0);
        // With autoDismiss off a button press leaves the dialog open; the handler dismisses it
        // itself, which lets a validation error keep the form on screen.
        builder.autoDismiss(false);
        builder.onAny((dialog, which) ->
                onEditDialogAction(titleInput, domainInput, scriptInput, item, position, dialog, which));
        builder.show();
    }

    /**
     * Same form and dialog setup as editing, but with empty fields and onAddDialogAction as the
     * handler.
     */
    public final void showAddDialog() {
        final View viewContent = LayoutInflater.from(JavaScriptActivity.this).inflate(R.layout.gx, null);
        final EditText titleInput = viewContent.findViewById(R.id.jw);
        final EditText domainInput = viewContent.findViewById(R.id.jv);
        final EditText scriptInput = viewContent.findViewById(R.id.jz);
        try {
            MainThread.postDelayed2(() -> {
                titleInput.requestFocus();
                InputMethodManager mgr = (InputMethodManager)
                        titleInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(titleInput, 0);
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.a_);
        builder.cancelable(false);
        builder.customView(viewContent, false);
        builder.negativeText(R.string.d8);
        builder.positiveText(R.string.e0);

        builder.autoDismiss(false);
        builder.onAny((dialog, which) ->
                onAddDialogAction(titleInput, domainInput, scriptInput, dialog, which));
        builder.show();

    }

    /**
     * Only the positive button validates; any other action just dismisses. Fields are checked in
     * the order title, domain, script; the first empty one gets an error and the handler returns
     * with the dialog still open. Text of only spaces passes, because TextUtils.isEmpty tests only
     * for null or zero length.
     */
    private void onAddDialogAction(EditText titleInput, EditText domainInput, EditText scriptInput, MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            String title = titleInput.getText().toString();
            String domain = domainInput.getText().toString();
            String script = scriptInput.getText().toString();

            if (TextUtils.isEmpty(title)) {
                titleInput.setError(getString(R.string.h5));
                return;
            }
            if (TextUtils.isEmpty(domain)) {
                domainInput.setError(getString(R.string.h5));
                return;
            }
            if (TextUtils.isEmpty(script)) {
                scriptInput.setError(getString(R.string.qh));
                return;
            }
            // After the insert the list is reloaded from the database and the injector reloaded,
            // and only then is the dialog closed.
            com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().addJavaScript(title, domain, script);
            refreshList();
            scriptManager.reload();
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }


    }

    /**
     * Validates exactly as adding does; on success it writes the new values into the item the
     * adapter holds, redraws the row at the captured position, saves the item and reloads the
     * injector.
     */
    private void onEditDialogAction(final EditText titleInput, final EditText domainInput, final EditText scriptInput, final JavaScript item, final int position, final MaterialDialog dialog, DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            String title = titleInput.getText().toString();
            String domain = domainInput.getText().toString();
            String script = scriptInput.getText().toString();

            if (TextUtils.isEmpty(title)) {
                titleInput.setError(getString(R.string.h5));
                return;
            }
            if (TextUtils.isEmpty(domain)) {
                domainInput.setError(getString(R.string.h5));
                return;
            }
            if (TextUtils.isEmpty(script)) {
                scriptInput.setError(getString(R.string.qh));
                return;
            }

            item.setTitle(title);
            item.setDomain(domain);
            item.setValue(script);
            adapter.notifyItemChanged(position);
            com.calnevia.browser.core.db.BrowserDatabaseService.getInstance().updateJavaScript(item);
            scriptManager.reload();
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Caches the title and domain views that convert fills for each row.
     */
    public static class JavaScriptViewHolder extends BaseViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView domainView;

        public JavaScriptViewHolder(View itemView) {
            super(itemView);
            titleView = (AppCompatTextView) itemView.findViewById(R.id.title);
            domainView = (AppCompatTextView) itemView.findViewById(R.id.a0u);
            AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.selected);
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) itemView.findViewById(R.id.hv);
        }
    }

    /**
     * Binds each script to a row built from the given layout; a disabled script's title is drawn
     * struck through.
     */
    public static class JavaScriptAdapter extends BaseQuickAdapter<JavaScript, JavaScriptViewHolder> {
        public JavaScriptAdapter(Context context, int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(JavaScriptViewHolder javaScriptViewHolder, JavaScript javaScript) {
            javaScriptViewHolder.titleView.setText(javaScript.getTitle());
            javaScriptViewHolder.domainView.setText(javaScript.getDomain());
            // Both branches set the flag explicitly because a recycled holder keeps the paint
            // flags of the row it showed before.
            if (javaScript.getEnable()) {
                javaScriptViewHolder.titleView.setPaintFlags(javaScriptViewHolder.titleView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Apply strike-through effect for disabled scripts
                javaScriptViewHolder.titleView.setPaintFlags(javaScriptViewHolder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }
}
