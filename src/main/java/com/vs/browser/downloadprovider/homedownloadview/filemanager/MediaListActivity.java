/*
 * Shows a list of the device's videos, music or pictures, chosen by the int extra "type" (1, 2 or
 * 3). onCreate reads the type, binds views, sets the title, builds the adapter with a row layout
 * for that type and wires the listeners. Only then does it check storage permission, because
 * loading fills the adapter. Data is queried either at once or in the permission callback, and
 * tapping a row hands its FileItem to FileUtils.open.
 */
package com.vs.browser.downloadprovider.homedownloadview.filemanager;

import app.browser.download.provider.Ids;
import app.browser.download.provider.Layouts;
import app.browser.download.provider.Strings;
import app.browser.download.provider.local.media.model.FileItem;
import app.browser.download.provider.util.MediaQuery;
import app.browser.download.provider.util.FileUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vs.commonview.base.BaseSwipeBackActivity;
import com.vs.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.List;

public class MediaListActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    public AppCompatImageView backButton;

    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;

    public MediaAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Holds 1 for video, 2 for music and 3 for pictures, and selects the title, row layout and
     * query. Any other value gives no title and no query.
     */
    public int mediaType;

    /**
     * The type passed here is read back in onCreate and should be 1, 2 or 3.
     */
    public static void start(Context context, int type) {

        Intent intent = new Intent(context, MediaListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public final void bindViews() {
        backButton = findViewById(Ids.back);

        titleView = findViewById(Ids.title);
        doneButton = findViewById(Ids.done);
        recyclerView = findViewById(android.R.id.list);
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_media_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra falls back to 1, the video list.
        mediaType = intent.getIntExtra("type", 1);

        // bindViews must run first because updateTitle uses titleView. setupRecyclerView must run
        // before bindListeners and the permission check, because both use the adapter.
        bindViews();
        updateTitle();
        setupRecyclerView();
        bindListeners();
        requestStoragePermission();
    }

    public final void updateTitle() {
        if (mediaType == 1) {
            titleView.setText(Strings.video);
        } else if (mediaType == 2) {
            titleView.setText(Strings.music);
        } else if (mediaType == 3) {
            titleView.setText(Strings.picture);
        }
    }


    public final void requestStoragePermission() {
        boolean result = true;
        // Below API 23, storage access is granted at install, so data loads immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (status != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };

                // Uses request code 0 and leaves the load to onRequestPermissionsResult.
                requestPermissions(permissions, 0);
                result = false;
            }
        }

        if (result) {
            loadData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Neither requestCode nor grantResults is checked, so the query runs whether the user
        // allowed or refused access.
        loadData();
    }

    public final void loadData() {
        // Stays null for types other than 1 to 3 and is passed to the adapter as it is.
        List<FileItem> fileItems = null;
        if (mediaType == 1) {
            fileItems = MediaQuery.queryVideos(applicationContext);
        } else if (mediaType == 2) {
            fileItems = MediaQuery.queryAudios(applicationContext);
        } else if (mediaType == 3) {
            fileItems = MediaQuery.queryPictures(applicationContext);
        }

        adapter.setNewData(fileItems);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v == backButton) {
            finish();
        }
    }

    public final void setupRecyclerView() {

        // Only music uses the audio row, while videos and pictures share the video row layout.
        int layout = mediaType == 2
                ? Layouts.item_local_audios : Layouts.item_local_videos;
        adapter = new MediaAdapter(applicationContext, layout);

        // Tells RecyclerView that adapter changes never alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(applicationContext));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this);
        adapter.setOnItemClickListener(this::onMediaItemClick);
    }

    private void onMediaItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Reads from the field rather than the parameter; both are the same adapter, since the
            // listener was set on this field.
            FileItem item = this.adapter.getItem(position);
            FileUtils.open(applicationContext, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // loadData is not called here, so the list is not refreshed when the user returns to this
        // screen.
        super.onResume();
    }
}
