/*
 * Lets the user pick the folder that downloads are saved to. The screen starts in a normal layout
 * showing the current path. Tapping internal storage switches to a folder list rooted at the
 * storage path, and each tapped folder replaces the list with its own subfolders. pathHistory is
 * the navigation stack shared by the click handler, back handling and saving: its last entry is
 * the folder on display, and it is the one the save button stores. Saving a writable folder
 * updates the setting and resets to the normal layout; when the screen was opened for a dialog, it
 * also posts an app event and closes.
 */
package com.vs.browser.downloadprovider.settings;

import com.vs.browser.core.BrowserCore;
import com.vs.browser.downloadprovider.R;
import com.vs.browser.downloadprovider.helper.DownloadHelper;
import com.vs.browser.downloadprovider.prefs.DownloadSettings;
import com.vs.common.event.AppEvent;
import com.vs.common.event.EventCenter;
import com.vs.common.utils.FileUtils;
import com.vs.common.utils.StatusBarUtils;
import com.vs.common.utils.StorageUtils;
import com.vs.system.permission.PermissionHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.database.ThemeInfo;
import com.vs.commonview.base.BaseSwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadPathSettingActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public static void start(Context context, boolean nightMode) {
        Intent intent = new Intent(context, DownloadPathSettingActivity.class);
        intent.putExtra("nightMode", nightMode);
        context.startActivity(intent);
    }

    /**
     * With forDialog true, a successful save also posts AppEvent 1027 and finishes the activity.
     * start leaves this extra out, so it reads as false.
     */
    public static void startForDialog(Context context, boolean nightMode, boolean forDialog) {
        Intent intent = new Intent(context, DownloadPathSettingActivity.class);
        intent.putExtra("nightMode", nightMode);
        intent.putExtra("forDialog", forDialog);
        context.startActivity(intent);
    }

    public View rootLayout;
    public View toolbar;
    public TextView titleView;
    public View normalLayout;
    public View externalStorageLayout;
    public View internalStorageLayout;
    public TextView defaultDownloadPath;
    public View fileListLayout;
    public TextView savePath;
    public RecyclerView folderList;
    public FolderAdapter folderAdapter;
    /**
     * Empty while the normal layout shows. Entry 0 is the storage root and each folder tap pushes
     * one more entry, so the size equals the browsing depth.
     */
    public ArrayList<PathItem> pathHistory = new ArrayList<>();
    public boolean forDialog;
    public boolean nightMode;

    public static class PathItem {
        public String name;
        public String path;

        public PathItem(String name, String path) {
            this.name = name;
            this.path = path;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_path_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindClickListeners();
        initRecyclerView();
        hideExternalStorage();
        showDefaultPath(DownloadSettings.getInstance().getDownloadPath());
        Intent intent = getIntent();
        forDialog = intent.getBooleanExtra("forDialog", false);
        nightMode = intent.getBooleanExtra("nightMode", false);
        applyTheme(nightMode);
        // Requested on every creation; without storage access, listFiles can return null and the
        // folder list stays empty.
        PermissionHelper.requestStoragePermission(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Follows the same three-way choice as the download manager screen: night resources, a stored
     * non-default theme that is not user-added, or light defaults. The save bar takes the theme's
     * bottom bar color.
     */
    public final void applyTheme(boolean isNightMode) {
        StatusBarUtils.setStatusBarStyle(this, isNightMode);
        if (isNightMode) {
            StatusBarUtils.setStatusBarStyle(this, true);
            toolbar.setBackgroundResource(R.drawable.toolbar_bg_night);
            rootLayout.setBackgroundResource(R.color.content_bg_night);
            savePath.setBackgroundResource(R.drawable.bottombar_bg_night);
        } else {
            ThemeInfo themeInfo
                    = BrowserCore.getInstance().getThemeManager().getCurrentTheme();
            if (themeInfo != null && !themeInfo.isDefault() && !themeInfo.getUserAdd()) {
                StatusBarUtils.setStatusBarStyle(this, false, themeInfo.getStatusBarColor());
                toolbar.setBackgroundColor(themeInfo.getToolbarColor());
                rootLayout.setBackground(themeInfo.getThemeDrawable(mContext));
                savePath.setBackgroundColor(themeInfo.getBottomlbarColor());
            } else {
                StatusBarUtils.setStatusBarStyle(this, false);
                toolbar.setBackgroundResource(R.drawable.toolbar_bg);
                rootLayout.setBackgroundResource(R.color.content_bg);
                savePath.setBackgroundResource(R.drawable.bottombar_bg);
            }
        }
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        toolbar = findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.download_path_settings);
        normalLayout = rootLayout.findViewById(R.id.file_path_normal_layout);
        internalStorageLayout = rootLayout.findViewById(R.id.internal_storage_layout);
        defaultDownloadPath = (TextView) rootLayout.findViewById(R.id.default_download_path);
        externalStorageLayout = rootLayout.findViewById(R.id.external_storage_layout);
        TextView externalTitle = (TextView) rootLayout.findViewById(R.id.title_external);
        fileListLayout = rootLayout.findViewById(R.id.file_path_list_layout);
        savePath = (TextView) rootLayout.findViewById(R.id.save_path);
        folderList = (RecyclerView) rootLayout.findViewById(android.R.id.list);
    }

    public final void bindClickListeners() {
        titleView.setOnClickListener(this);
        internalStorageLayout.setOnClickListener(this);
        externalStorageLayout.setOnClickListener(this);
        savePath.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        folderList.setHasFixedSize(true);
        folderList.setLayoutManager(new LinearLayoutManager(mContext));
        folderAdapter = new FolderAdapter(R.layout.item_file_folder);
        folderList.setAdapter(folderAdapter);
        // The position check ignores a click on a row index that is no longer in the adapter's
        // data. The folder's children are listed and the title changed before the folder is
        // pushed, so the last entry in pathHistory always matches what is shown.
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PathItem> data = adapter.getData();
            if (position < data.size()) {
                PathItem clickItem = data.get(position);
                navigateTo(clickItem);
                showTitle(clickItem.name);
                pathHistory.add(clickItem);
            }
        });
    }

    public static class FolderAdapter extends BaseQuickAdapter<PathItem, FolderViewHolder> {
        public FolderAdapter(int layoutId) {
            super(layoutId);
        }
        @Override
        public void convert(FolderViewHolder holder, PathItem item) {
            holder.nameView.setText(item.name);
        }
    }

    public static class FolderViewHolder extends BaseViewHolder {
        public TextView nameView;

        public FolderViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Returns the visible subdirectories of item.path sorted by name, dropping files and hidden
     * folders. An empty or null path, a missing or non-directory path, or a null result from
     * listFiles each yields a new empty list, never null.
     */
    public static ArrayList<PathItem> listSubFolders(PathItem item) {
        if (!TextUtils.isEmpty(item.path)) {
            File path = new File(item.path);
            if (path.exists() && path.isDirectory()) {
                File[] subFiles = path.listFiles();
                if (subFiles != null) {
                    ArrayList<PathItem> result = new ArrayList<>(subFiles.length);
                    for (File item1 : subFiles) {
                        if (item1.isDirectory() && !item1.isHidden()) {
                            PathItem newItem = new PathItem(
                                    item1.getName(),
                                    item1.getPath());
                            result.add(newItem);
                        }
                    }
                    // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zoo"
                    // sorts before "apps" because 'Z' (90) is below 'a' (97).
                    Collections.sort(result, (left, right) -> left.name.compareTo(right.name));
                    return result;
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Only replaces the list contents; callers push or pop pathHistory themselves.
     */
    public final void navigateTo(PathItem item) {
        ArrayList<PathItem> subFolders = listSubFolders(item);
        folderAdapter.setNewData(subFolders);
    }

    public final void showDefaultPath(String path) {
        // The text is the localized label, a colon and the raw path, with no space between them.
        defaultDownloadPath.setText(mContext.getString(R.string.default_download_path)
                + ":" + path);
    }

    public final void showTitle(String title) {
        titleView.setText(title);
    }

    public final void showNormalPathLayout() {
        fileListLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
    }

    public final void showFileListLayout() {
        fileListLayout.setVisibility(View.VISIBLE);
        normalLayout.setVisibility(View.GONE);
    }

    public final void showInternalStorage() {
        // When storage is not mounted nothing changes here, but onClick still switches to the file
        // list, which then shows whatever the adapter last held.
        if (StorageUtils.isStorageMounted()) {
            String title = mContext.getString(R.string.internal_storage);
            String path = StorageUtils.getStoragePath();
            PathItem item = new PathItem(title, path);
            ArrayList<PathItem> subFolders = listSubFolders(item);
            folderAdapter.setNewData(subFolders);
            pathHistory.add(item);
            showTitle(title);
        }
    }

    public final void hideExternalStorage() {
        externalStorageLayout.setVisibility(View.GONE);
    }

    /**
     * Walks pathHistory back one level. Example with [Internal storage, Download]: the size is 2,
     * so Internal storage is listed again and Download is popped. Pressing again with size 1
     * empties the stack, restores the settings title and returns to the normal layout. The
     * activity closes only when the stack is already empty.
     */
    @Override
    public void onBackPressed() {
        int count = pathHistory.size();
        if (count >= 2) {
            PathItem current = pathHistory.get(count - 2);
            pathHistory.remove(count - 1);
            navigateTo(current);
            showTitle(current.name);
        } else if (count == 1) {
            PathItem current = pathHistory.remove(0);
            showTitle(mContext.getString(R.string.download_path_settings));
            showNormalPathLayout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The title doubles as a back button, so it follows the same history rules as the system
        // back key.
        if (v == titleView) {
            onBackPressed();
        } else if (v == savePath) {
            // The folder saved is the last pushed entry, the one whose subfolders are listed. If
            // it is not a writable directory, the tap does nothing and the stack is kept.
            if (pathHistory.size() >= 1) {
                String path = pathHistory.get(pathHistory.size() - 1).path;
                if (FileUtils.isWritableDirectory(path)) {
                    DownloadHelper.setDownloadPath(path);
                    showDefaultPath(path);
                    showNormalPathLayout();
                    showTitle(mContext.getString(R.string.download_path_settings));
                    // Clearing the stack matches the normal layout shown above, so a later back
                    // press closes the screen.
                    pathHistory.clear();
                    if (forDialog) {
                        EventCenter.getInstance().post(new AppEvent(1027));
                        finish();
                    }
                }
            }
        } else if (v == internalStorageLayout) {
            showInternalStorage();
            showFileListLayout();
        }
    }
}
