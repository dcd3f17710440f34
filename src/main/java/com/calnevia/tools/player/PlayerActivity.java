package com.calnevia.tools.player;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calnevia.tools.player.database.PlayDatabaseService;

import java.io.File;

/**
 * The built-in player that DownloadUtils.openFile / openMediaItem / openMediaPlayer start. It plays
 * the intent's data (or its "url" extra, a path or a link) in the platform's VideoView with a
 * MediaController, starts from the position kept for that url in PlayDatabaseService, and keeps
 * the position there when it leaves the screen.
 */
public class PlayerActivity extends Activity {
    public VideoView videoView;
    public String title;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayDatabaseService.getInstance().init(getApplicationContext());
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        Uri uri = getIntent().getData();
        if (TextUtils.isEmpty(url) && uri != null) {
            url = uri.toString();
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (uri == null) {
            uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        }
        if (title != null) {
            setTitle(title);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(player -> {
            videoView.seekTo((int) PlayDatabaseService.getInstance().queryPlayPosition(url));
            videoView.start();
        });
        videoView.setVideoURI(uri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            int position = videoView.getCurrentPosition();
            if (position > 0) {
                PlayDatabaseService.getInstance().updatePlayInfo(title, url, position);
            }
            videoView.pause();
        }
    }
}
