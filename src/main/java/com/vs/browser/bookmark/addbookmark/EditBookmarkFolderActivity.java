package com.vs.browser.bookmark.addbookmark;

import app.browser.main.module.Drawables;
import app.browser.main.module.Ids;
import app.browser.main.module.Layouts;
import app.browser.main.module.Strings;
import app.browser.main.data.db.AdblockWhitelistManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.commonview.base.BaseSwipeBackActivity;

/**
 * Screen for renaming an existing bookmark folder.
 */
public class EditBookmarkFolderActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public AppCompatEditText nameEdit;
    public long folderId;
    public String folderName;

    @Override
    public int getLayoutId() {
        return Layouts.activity_edit_bookmark_folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindClickListeners();
        readIntent(getIntent());
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    public final void readIntent(Intent intent) {
        // Defaults to -1 when no id extra is given. That value is passed to renameFolder
        // unchanged.
        folderId = intent.getLongExtra("id", -1);
        folderName = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(folderName)) {
            nameEdit.setText(folderName);
            nameEdit.setSelection(folderName.length());
        }
    }

    public final void initViews() {
        // toolbar
        toolbar = findViewById(Ids.toolbar);
        backButton = (AppCompatImageView) findViewById(Ids.back);
        titleView = (AppCompatTextView) findViewById(Ids.title);
        doneButton = (AppCompatImageView) findViewById(Ids.done);
        doneButton.setVisibility(View.VISIBLE);
        titleView.setText(Strings.edit);
        doneButton.setImageResource(Drawables.ic_selected);

        // body
        nameEdit = (AppCompatEditText) findViewById(Ids.edittext_name);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // This branch is empty on purpose and falls through to finish() without setResult. The
        // caller therefore gets RESULT_CANCELED.
        if (v == backButton) {
        } else if (v == doneButton) {
            // check name
            String name = nameEdit.getEditableText().toString().trim();
            // A blank or spaces-only name shows an error and keeps the screen open.
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError(applicationContext.getString(Strings.hint_bookmark_folder_empty));
                return;
            }

            // update folder and exit
            AdblockWhitelistManager.getInstance().renameFolder(folderId, name);
            // RESULT_OK is set only after a successful rename, so the caller can reload its
            // folders.
            setResult(RESULT_OK);
        } else {
            // Other views return here without closing the screen.
            return;
        }
        finish();
    }
}
