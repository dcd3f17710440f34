/*
 * Renames a bookmark folder. The folder id and current name come from the launching intent and
 * prefill the name field. Done trims and checks the name, stores it with updateBookmarkTitle, sets
 * RESULT_OK and closes the screen. Back closes it without setting a result.
 */
package com.calnevia.browser.bookmark.addbookmark;


import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class EditBookmarkFolderActivity extends BaseActivity implements View.OnClickListener {
    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public AppCompatEditText nameEdit;
    public long folderId;
    public String folderName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_bookmark_folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindClickListeners();
        // Runs after initViews because it writes into nameEdit.
        readIntent(getIntent());
    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }

    public final void readIntent(Intent intent) {
        // Defaults to -1 when no id extra is given. That value is passed to updateBookmarkTitle
        // unchanged.
        folderId = intent.getLongExtra("id", -1);
        folderName = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(folderName)) {
            nameEdit.setText(folderName);
            // Places the cursor after the prefilled name.
            nameEdit.setSelection(folderName.length());
        }
    }

    public final void initViews() {
        // toolbar
        toolbar = findViewById(R.id.toolbar);
        backButton = (AppCompatImageView) findViewById(R.id.back);
        titleView = (AppCompatTextView) findViewById(R.id.title);
        doneButton = (AppCompatImageView) findViewById(R.id.done);
        doneButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.edit);
        doneButton.setImageResource(R.drawable.ic_selected);

        // body
        nameEdit = (AppCompatEditText) findViewById(R.id.edittext_name);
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
        // The empty back branch falls through to finish and leaves the result unset. A click on
        // any other view returns early.
        if (v == backButton) {
        } else if (v == doneButton) {
            // check name
            String name = nameEdit.getEditableText().toString().trim();
            // A name made only of spaces trims to empty, so it gets an error on the field and the
            // screen stays open.
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError(appContext.getString(R.string.hint_bookmark_folder_empty));
                return;
            }

            // update folder and exit
            BrowserDatabaseManager.getInstance().updateBookmarkTitle(folderId, name);
            // RESULT_OK tells the caller the folder was renamed, while closing with back leaves
            // Android's default cancelled result.
            setResult(RESULT_OK);
        } else {
            return;
        }
        // Reached both by back and by a successful save.
        finish();
    }
}
