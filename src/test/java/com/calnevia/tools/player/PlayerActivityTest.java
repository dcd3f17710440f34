package com.calnevia.tools.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calnevia.tools.player.database.PlayDatabaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.download3.DownloadUtils;

/**
 * J28: a found or downloaded video opened through DownloadUtils plays in the built-in player, which
 * keeps where the user stopped and starts there, five seconds back, the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playerResumesWhereItWasLeft() {
        String url = "http://127.0.0.1/clip.mp4";
        Application app = RuntimeEnvironment.getApplication();
        DownloadUtils.openMediaPlayer(app, "clip", url, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        first.get().videoView.seekTo(42000);
        first.pause().stop().destroy();
        assertEquals(37000, PlayDatabaseService.getInstance().queryPlayPosition(url));

        PlayerActivity second = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        shadowOf(second.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(37000, second.videoView.getCurrentPosition());
    }
}
