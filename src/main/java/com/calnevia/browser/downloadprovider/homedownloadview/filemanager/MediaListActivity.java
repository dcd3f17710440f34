/*
 * Lists local videos, audio or images, chosen by an integer type passed in the launching intent,
 * and opens the tapped item. onCreate reads the type, binds views, sets the title, builds the
 * adapter and then checks read-storage permission. loadMedia queries the matching media set and
 * hands it to the adapter, either at once or after the permission result arrives. The adapter
 * field is created in setupRecyclerView and used by the click listener, loadMedia and openItem, so
 * it must exist before any of them run.
 */
package com.calnevia.browser.downloadprovider.homedownloadview.filemanager;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.recyclerview.FixedLinearLayoutManager;

import java.util.List;

import app.download.model.DownloadTask;
import app.download.ui.LayoutRes;
import app.download.ui.StringIds;
import app.download.ui.ViewIds;
import app.download3.DownloadUtils;
import app.download3.MediaSaver;

public class MediaListActivity extends BaseActivity implements View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView doneButton;
    public RecyclerView recyclerView;

    // 1 = video, 2 = audio, 3 = image
    public int mediaType;

    public MediaAdapter adapter;

    public static void start(Context context, int mediaType) {
        Intent starter = new Intent(context, MediaListActivity.class);
        // The extra key "type" must match the one read back in onCreate.
        starter.putExtra("type", mediaType);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_media_list;
    }


    private void bindViews() {
        backButton = findViewById(ViewIds.back);
        titleView = findViewById(ViewIds.title);
        doneButton = findViewById(ViewIds.done);
        recyclerView = findViewById(android.R.id.list);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);


        adapter.setOnItemClickListener((adapter, view, position) -> {
            openItem(adapter, view, position);
        });
    }

    private void showTitle() {
        if (mediaType == 1) {
            titleView.setText(StringIds.video);
        } else if (mediaType == 2) {
            titleView.setText(StringIds.music);
        } else if (mediaType == 3) {
            titleView.setText(StringIds.picture);
        }
    }

    public final void setupRecyclerView() {
        int itemLayoutId;
        // Audio rows use their own layout; the video and image lists share the video row layout.
        if (mediaType == 2) {
            itemLayoutId = LayoutRes.item_local_audios;
        } else {
            itemLayoutId = LayoutRes.item_local_videos;
        }

        adapter = new MediaAdapter(appContext, itemLayoutId);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(appContext));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    public final void checkStoragePermission() {
        // A result other than 0, the granted value, requests the permission and leaves loading to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
            return;
        }
        loadMedia();
    }

    public final void loadMedia() {
        List<DownloadTask> medias = null;
        if (mediaType == 1) {
            medias = MediaSaver.queryVideos(appContext);
        } else if (mediaType == 2) {
            medias = MediaSaver.queryAudio(appContext);
        } else if (mediaType == 3) {
            medias = MediaSaver.queryImages(appContext);
        }
        // A type outside 1 to 3 leaves medias null, and that null is what the adapter receives.
        adapter.setNewData(medias);
    }





    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the screen falls back to type 1, the video list.
        mediaType = getIntent().getIntExtra("type", 1);
        bindViews();
        showTitle();
        // The adapter has to be created before listeners are attached and before loading starts,
        // since both dereference it.
        setupRecyclerView();
        bindListeners();
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadMedia();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void openItem(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The item comes from this activity's adapter field rather than the adapter passed by
            // the listener; any failure to fetch or open it is only logged.
            DownloadTask task = this.adapter.getItem(position);
            DownloadUtils.openMediaItem(appContext, task);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
