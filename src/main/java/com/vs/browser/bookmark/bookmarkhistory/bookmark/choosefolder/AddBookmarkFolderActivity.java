/*
 * Lets the user name a new bookmark folder, choose where it goes, and store it. onCreate finds the
 * views, wires the clicks, sets up the toolbar and reads the starting parent folder from the
 * launching intent into folderId and folderTitle. Tapping the location row opens
 * ChooseBookmarkFolderActivity with request code 2, and onActivityResult copies its answer back
 * into those same two fields. The done button calls saveFolder, which checks the name under
 * folderId before it inserts the record, posts an event and closes the screen.
 */
package com.vs.browser.bookmark.bookmarkhistory.bookmark.choosefolder;

import app.browser.common.event.BrowserEvent;
import app.browser.common.event.EventManager;
import app.browser.image.ToastUtils;
import app.browser.module.base.DrawableRes;
import app.browser.module.base.IdRes;
import app.browser.module.base.LayoutRes;
import app.browser.module.base.StringRes;
import app.browser.module.data.db.AdblockWhitelistManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vs.browser.core.db.Bookmark;
import com.vs.commonview.base.BaseSwipeBackActivity;

public class AddBookmarkFolderActivity extends BaseSwipeBackActivity implements View.OnClickListener
{

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;

    /**
     * Id of the folder the new folder is created under. It falls back to 0 with the root title
     * when no id arrives, is read by saveFolder, and is sent to the chooser.
     */
    public long folderId;
    /**
     * Display name for folderId. It is shown in locationInfoView and sent to the chooser, which
     * marks the row whose id and name both match.
     */
    public String folderTitle;
    public AppCompatEditText nameEditText;

    public RelativeLayout newFolderLayout;
    public AppCompatTextView locationInfoView;

    /*---------------------------------------------------------------------------------------------*/

    public AddBookmarkFolderActivity() {}

    /*---------------------------------------------------------------------------------------------*/

    @Override
    public int getLayoutId()
    {
        return LayoutRes.activity_add_bookmark_folder;
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: findViews must fill the view fields before the next three steps use them,
        // or those steps would hit null references.
        findViews();
        bindListeners();
        initTitleView();
        initFolderInfo();
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void saveFolder()
    {
        String foldName = nameEditText.getText().toString();

        // An empty name gets an error on the field in place. Nothing is written and the screen
        // stays open.
        if(TextUtils.isEmpty(foldName))
        {
            nameEditText.setError(getString(StringRes.hint_bookmark_folder_empty));
        }
        else
        {
            AdblockWhitelistManager whitelistManager = AdblockWhitelistManager.getInstance();
            // The check is given both the parent id and the typed name. On a match only a short
            // toast appears and the screen stays open for another name.
            boolean exist = whitelistManager.folderExists(folderId, foldName);
            if(exist)
            {
                ToastUtils.showToast(applicationContext, StringRes.hint_bookmark_folder_exist, Toast.LENGTH_SHORT);
            }
            else
            {
                // One timestamp fills both time arguments, and the current folderId, whether from
                // the intent or from the picker, goes into the new record.
                long timemillis = System.currentTimeMillis();
                Bookmark folder = new Bookmark(
                        null, foldName, "",
                        1, timemillis, timemillis,
                        true, null, folderId, null, 1, 0, "", "", 0
                );
                whitelistManager.insert(folder);
                // After the insert, a BrowserEvent with code 513 is posted through EventManager,
                // and then the screen closes.
                EventManager.getInstance().post(new BrowserEvent(513));
                finish();
            }
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onClick(View view)
    {
        if(view == backButton)
        {
            finish();
        }
        else if(view == newFolderLayout)
        {
            // The extras use the keys foldId and foldName, which the chooser reads. Request code 2
            // must match the check in onActivityResult.
            Intent intent = new Intent(AddBookmarkFolderActivity.this, ChooseBookmarkFolderActivity.class);
            intent.putExtra("foldId", folderId);
            intent.putExtra("foldName", folderTitle);
            startActivityForResult(intent, 2);
        }
        else if(view == doneButton)
        {
            saveFolder();
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void bindListeners()
    {
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        newFolderLayout.setOnClickListener(this);
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void initFolderInfo()
    {
        Intent intent = getIntent();
        // A missing id yields -1. Example: when the screen starts with no extras, folderId becomes
        // 0, folderTitle becomes the root folder string, and the label reads the location prefix
        // followed by that root name.
        folderId = intent.getLongExtra("folderId", -1);
        folderTitle = intent.getStringExtra("folderTitle");

        if(folderId == -1)
        {
            folderId = 0;
            folderTitle = getString(StringRes.bookmark_root_folder);
        }

        String fm = getText(StringRes.bookmark_folder_location) + folderTitle;
        locationInfoView.setText(fm);
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void initTitleView()
    {
        titleView.setText(StringRes.bookmark_add_folder);

        // The done button is made visible here and given the check icon; onClick routes it to
        // saveFolder.
        doneButton.setVisibility(View.VISIBLE);
        doneButton.setImageResource(DrawableRes.ic_selected);
    }
    /*---------------------------------------------------------------------------------------------*/

    public final void findViews()
    {
        backButton = findViewById(IdRes.back);
        titleView = findViewById(IdRes.title);
        doneButton = findViewById(IdRes.done);
        nameEditText = findViewById(IdRes.edittext_name);
        newFolderLayout = findViewById(IdRes.new_folder_layout);
        locationInfoView = findViewById(IdRes.bookmark_location_info);
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result for request 2 is handled. A back press in the chooser sets no
        // result, so the current folder stays as it was.
        if(resultCode == Activity.RESULT_OK && requestCode == 2)
        {
            long foldId = data.getLongExtra("foldId", -1);
            String foldName = data.getStringExtra("foldName");

            // Each value is taken only when present: -1 means no id came back, and a null name
            // keeps the old title. Example: if the chooser returns foldId 5 and foldName Work,
            // folderId becomes 5 and the label ends in Work.
            if(foldId != -1)
            {
                folderId = foldId;
            }

            if(foldName != null)
            {
                folderTitle = foldName;
            }

            // An empty but non-null name still replaces folderTitle above, but it leaves the label
            // unchanged.
            if(!TextUtils.isEmpty(foldName))
            {
                String fm = getText(StringRes.bookmark_folder_location) + foldName;
                locationInfoView.setText(fm);
            }
        }
    }
    /*---------------------------------------------------------------------------------------------*/

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /*---------------------------------------------------------------------------------------------*/
}
