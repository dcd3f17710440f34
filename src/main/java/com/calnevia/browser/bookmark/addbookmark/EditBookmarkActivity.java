/*
 * Edits a bookmark's name and URL and saves it to any mix of three targets: a bookmark folder,
 * speed dial and a home shortcut, each chosen by toggling a check mark. onCreate finds the views
 * and wires the clicks. It then reads the bookmark and the first marked target from the launching
 * intent, reads the folder from its extras and fills the text fields. The folder row starts
 * ChooseBookmarkFolderActivity with request code 2, and onActivityResult copies the picked folder
 * back into folderId and folderTitle. Done checks the fields, calls BookmarkActions once per
 * marked target, and closes the screen if any target was marked.
 */
package com.calnevia.browser.bookmark.addbookmark;

import app.bookmark.ui.BookmarkActions;
import app.util2.ToastUtils;
import app.util2.UrlUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.browser.bookmark.bookmarkhistory.bookmark.choosefolder.ChooseBookmarkFolderActivity;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.commonview.base.BaseActivity;

import pure.video.downloader.videodownloader.R;

public class EditBookmarkActivity extends BaseActivity implements View.OnClickListener{

    public View toolbar;
    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
	public AppCompatEditText nameEdit;
	public AppCompatEditText urlEdit;
	public View bookmarkLayout;
	/**
	 * The *Selected views are the check marks. Their visibility is the only record of which
	 * targets are chosen, and it is read back with isShown when done is pressed.
	 */
	public View bookmarkSelected;
	public View speedDialLayout;
	public View speedDialSelected;
	public View homeLayout;
	public View homeSelected;

    public RelativeLayout newFolderLayout;
	public TextView locationInfo;

	public Bitmap favicon;
	/**
	 * Holds 0, meaning the root folder, when the intent names no folder; see loadFolder.
	 */
	public long folderId;
	public String folderTitle;

	public String title;
	public String url;
	/**
	 * Holds -1 when the intent carries no id, and done runs the duplicate check only for -1.
	 */
	public long bookmarkId;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_edit_bookmark;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews has to run first, since bindClickListeners, readIntent and loadFolder all
		// dereference the view fields it assigns.
		initViews();
		bindClickListeners();
		
		readIntent(getIntent());
		loadFolder();
		
		if (!TextUtils.isEmpty(title)) {
			nameEdit.setText(title);
			// Puts the cursor after the prefilled name.
			nameEdit.setSelection(title.length());
		}
		
		if (!TextUtils.isEmpty(url)) {
			urlEdit.setText(url);
		}
	}

	public final void bindClickListeners() {
		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		bookmarkLayout.setOnClickListener(this);
		speedDialLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);

		newFolderLayout.setOnClickListener(this);
	}

	public final void readIntent(Intent intent) {
		bookmarkId = intent.getLongExtra("id", -1);
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		favicon = intent.getParcelableExtra("favicon");
		
		// Picks the target marked on entry: 0 is bookmark, 1 is speed dial and 2 is home. Cases 0
		// and 1 break to the line after the switch, which hides the home mark. Case 2 sets the
		// home mark itself and returns. Any other value returns and leaves the visibility set by
		// the layout.
		int addto = intent.getIntExtra("addto", 0);
		switch (addto) {
			case 0: {
				bookmarkSelected.setVisibility(View.VISIBLE);
				speedDialSelected.setVisibility(View.GONE);
				break;
			}
			case 1: {
				bookmarkSelected.setVisibility(View.GONE);
				speedDialSelected.setVisibility(View.VISIBLE);
				break;
			}
			case 2: {
				bookmarkSelected.setVisibility(View.GONE);
				speedDialSelected.setVisibility(View.GONE);
				homeSelected.setVisibility(View.VISIBLE);
				return;
			}
			default:
				return;
		}
		homeSelected.setVisibility(View.GONE);
	}

	public final void loadFolder() {
		Intent intent = getIntent();
		folderId = intent.getLongExtra("folderId", -1);
		folderTitle = intent.getStringExtra("folderTitle");
		// A missing folder extra gives -1, which is replaced by id 0 and the root folder string,
		// so the label reads as the location prefix followed by the root folder name.
		if (folderId == -1) {
			folderId = 0;
			folderTitle = getString(R.string.bookmark_root_folder);
		}

		String folderInfo = getText(R.string.bookmark_folder_location) + folderTitle;
		locationInfo.setText(folderInfo);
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
		urlEdit = (AppCompatEditText) findViewById(R.id.edittext_url);
		bookmarkLayout = findViewById(R.id.bookmark_addto_bookmark_layout);
		bookmarkSelected = findViewById(R.id.bookmark_addto_bookmark_selected);
		speedDialLayout = findViewById(R.id.bookmark_addto_speeddial_layout);
		speedDialSelected = findViewById(R.id.bookmark_addto_speeddial_selected);
		homeLayout = findViewById(R.id.bookmark_addto_home_layout);
		homeSelected = findViewById(R.id.bookmark_addto_home_selected);
        newFolderLayout = (RelativeLayout) findViewById(R.id.new_folder_layout);
        locationInfo = (TextView) findViewById(R.id.bookmark_location_info);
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result from the folder chooser, sent with request code 2 from onClick,
		// is used.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode != 2) {
			return;
		}

		// Reads the same foldId and foldName keys that onClick sent. An id of -1 keeps the current
		// folder, a null name keeps folderTitle, and the label changes only for a non-empty name.
		long id = data.getLongExtra("foldId", -1);
		String title = data.getStringExtra("foldName");
		if (id != -1) {
			folderId = id;
		}
		if (title != null) {
			folderTitle = title;
		}
		if (!TextUtils.isEmpty(title)) {
			String folderInfo = getText(R.string.bookmark_folder_location) + title;
			locationInfo.setText(folderInfo);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == bookmarkLayout) {
			// Toggles the bookmark mark. The folder row is enabled only while that mark is shown,
			// since folderId is used only by the bookmark target.
			bookmarkSelected.setVisibility(!bookmarkSelected.isShown() ? View.VISIBLE : View.GONE);
			newFolderLayout.setEnabled(bookmarkSelected.isShown());
		} else if (v == speedDialLayout) {
			speedDialSelected.setVisibility(!speedDialSelected.isShown() ? View.VISIBLE : View.GONE);
		} else if (v == homeLayout) {
			homeSelected.setVisibility(!homeSelected.isShown() ? View.VISIBLE : View.GONE);
		} else if (v == newFolderLayout) {
			Intent intent = new Intent(this, ChooseBookmarkFolderActivity.class);
			intent.putExtra("foldId", folderId);
			intent.putExtra("foldName", folderTitle);
			startActivityForResult(intent, 2);
		} else if (v == doneButton) {
			// Whitespace is trimmed first, so a name made only of spaces counts as empty.
			title = nameEdit.getEditableText().toString().trim();
			url = urlEdit.getEditableText().toString().trim();

			// check name
			if (TextUtils.isEmpty(title)) {
				nameEdit.setError(appContext.getString(R.string.hint_bookmark_title_empty));
				return;
			}
			
			// check url
			if (TextUtils.isEmpty(url)) {
				urlEdit.setError(appContext.getString(R.string.hint_bookmark_url_empty));
				return;
			}
			// Each failed check puts the error on its field and returns, leaving the screen open.
			if (!UrlUtils.isValidUrl(url)) {
				urlEdit.setError(appContext.getString(R.string.hint_invalid_url));
				return;
			}
			
			boolean updated = false;
			boolean addToBookmark = bookmarkSelected.isShown();
			boolean addToSpeedDial = speedDialSelected.isShown();
			if (addToBookmark) {
				// The duplicate check runs only for a new bookmark (id -1) and only within
				// folderId, so an existing bookmark is always saved. A duplicate shows a toast,
				// yet updated still becomes true, so the screen still closes.
				if (bookmarkId == -1
                        && BrowserDatabaseManager.getInstance().isBookmarkedInFolder(url, folderId)) {// exist
						ToastUtils.showToast(appContext, R.string.hint_bookmark_url_exist, Toast.LENGTH_SHORT);
				} else { 
					BookmarkActions.addBookmarkToFolder(appContext, bookmarkId, title, url, favicon, folderId);		
				}
				updated = true;
			}
			if (addToSpeedDial) {
				BookmarkActions.addSpeedDial(appContext, title, url, favicon);
				updated = true;
			}
			if (homeSelected.isShown()){
				BookmarkActions.addHomeShortcut(appContext, title, url);
				updated = true;
			}
			// With no mark shown nothing is saved and the screen stays open.
			if (!updated) {
				return;
			}
			// exit once any target was chosen
			finish();
		}
	}
}
