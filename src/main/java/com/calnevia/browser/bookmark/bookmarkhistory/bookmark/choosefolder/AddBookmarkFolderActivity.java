/*
 * Creates a new bookmark folder from a name the user types. onCreate wires the header and reads
 * the parent folder from the launching intent, falling back to the root folder. Tapping the
 * location row starts ChooseBookmarkFolderActivity for a result, and onActivityResult replaces
 * folderId and folderTitle with the pick. The done button runs saveBookmark, which rejects empty
 * or duplicate names, inserts a Bookmark through BrowserDatabaseManager, posts a TaggedValue on
 * MainThreadDispatcher and closes the screen. folderId and folderTitle are the state these steps
 * share.
 */
package com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.MainThreadDispatcher;
import app.core.TaggedValue;
import app.drawable2.DrawableIds2;
import resources.FileOpener;
import resources.LocalMediaQuery;
import app.drawable2.StringIds;
import app.util2.ToastUtils;

import com.calnevia.browser.core.db.Bookmark;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.base.BaseActivity;

public class AddBookmarkFolderActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatImageView doneButton;
    public AppCompatTextView titleView;
    public AppCompatEditText nameEditText;
    public RelativeLayout newFolderLayout;
    public AppCompatTextView locationInfoView;
    /**
     * Parent folder the new folder is saved under. It is 0 for the root folder, which is set
     * whenever the launching intent has no "folderId" extra.
     */
    public long folderId;
    /**
     * Display name for folderId. It is shown after the location label and passed to the chooser so
     * the chooser can mark the current pick.
     */
    public String folderTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        bindClickListeners();
        setupHeader();
        readIntentExtras();
    }

    private void findViews() {
        backButton = (AppCompatImageView) findViewById(LocalMediaQuery.back);
        titleView = (AppCompatTextView) findViewById(LocalMediaQuery.title);
        doneButton = (AppCompatImageView) findViewById(LocalMediaQuery.done);
        nameEditText = (AppCompatEditText) findViewById(LocalMediaQuery.edittext_name);
        newFolderLayout = (RelativeLayout) findViewById(LocalMediaQuery.new_folder_layout);
        locationInfoView = (AppCompatTextView) findViewById(LocalMediaQuery.bookmark_location_info);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        newFolderLayout.setOnClickListener(this);
    }

    private void setupHeader() {
        titleView.setText(StringIds.bookmark_add_folder);
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setImageResource(DrawableIds2.ic_selected);
    }

    /**
     * A missing "folderId" extra reads as -1, which is replaced by 0 and the root folder title,
     * and any "folderTitle" extra is then ignored. Example: launched with no extras, the location
     * reads the location label followed by the root folder string.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        folderId = intent.getLongExtra("folderId", -1L);
        folderTitle = intent.getStringExtra("folderTitle");
        if (folderId == -1L) {
            folderId = 0L;
            folderTitle = getString(StringIds.bookmark_root_folder);
        }
        String locationText = this.getText(StringIds.bookmark_folder_location)
                + folderTitle;
        locationInfoView.setText(locationText);
    }

    @Override
    public int getLayoutResId() {
        return FileOpener.activity_add_bookmark_folder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == newFolderLayout) {
            Intent intent = new Intent(this, ChooseBookmarkFolderActivity.class);
            // The chooser reads and returns the keys "foldId" and "foldName", not the "folderId"
            // and "folderTitle" keys this activity is launched with.
            intent.putExtra("foldId", folderId);
            intent.putExtra("foldName", folderTitle);
            // Request code 2 is the code onActivityResult checks, so a pick is only applied if
            // both stay equal.
            startActivityForResult(intent, 2);
        } else if (view == doneButton) {
            saveBookmark();
        }
    }

    /**
     * Stores the folder only for a non-empty name that hasFolderWithTitle reports as absent under
     * folderId. Otherwise it shows an error on the field or as a toast and leaves the activity
     * open.
     */
    public final void saveBookmark() {
        String name = nameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nameEditText.setError(getString(StringIds.hint_bookmark_folder_empty));
        } else {
            BrowserDatabaseManager manager = BrowserDatabaseManager.getInstance();
            if (manager.hasFolderWithTitle(folderId, name)) {
                ToastUtils.showToast(appContext,
                        StringIds.hint_bookmark_folder_exist,
                        Toast.LENGTH_SHORT);
            } else {
                // Both timestamp arguments get the same current time, and folderId is the value
                // tied to the chosen location.
                long currentTime = System.currentTimeMillis();
                Bookmark bookmark = new Bookmark(
                        null, name, "", Integer.valueOf(1),
                        Long.valueOf(currentTime), Long.valueOf(currentTime),
                        Boolean.TRUE, null, Long.valueOf(folderId), null,
                        Integer.valueOf(1), Integer.valueOf(0), "", "", Integer.valueOf(0));
                manager.insertBookmark(bookmark);
                // Posted only after insertBookmark returns, and the activity then closes.
                MainThreadDispatcher.getInstance().post(new TaggedValue(513));
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each field is updated on its own. An id of -1 (extra absent) keeps the old folderId, and
        // a null name keeps folderTitle. The location text changes only for a non-empty name, so
        // an empty name still replaces folderTitle but leaves the old label on screen.
        if (resultCode == RESULT_OK && requestCode == 2) {
            long selectedFolderId = data.getLongExtra("foldId", -1L);
            String selectedFolderTitle = data.getStringExtra("foldName");
            if (selectedFolderId != -1L) {
                folderId = selectedFolderId;
            }
            if (selectedFolderTitle != null) {
                folderTitle = selectedFolderTitle;
            }
            if (!TextUtils.isEmpty(selectedFolderTitle)) {
                String locationText = this.getText(StringIds.bookmark_folder_location)
                        + selectedFolderTitle;
                locationInfoView.setText(locationText);
            }
        }
    }
}
