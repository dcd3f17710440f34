package com.calnevia.tools.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calnevia.tools.player.database.PlayDatabaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J28: a found or downloaded video plays in the built-in player (started the way
 * DownloadUtils.openMediaPlayer starts it), which keeps where the user stopped and starts there,
 * five seconds back, the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playerResumesWhereItWasLeft() {
        String url = "http://127.0.0.1/clip.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .setDataAndType(Uri.parse(url), "video/*")
                .putExtra("title", "clip").putExtra("url", url).putExtra("internal", true);

        ActivityController<PlayerActivity> first = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        first.get().videoView.seekTo(42000);
        first.pause().stop().destroy();
        assertEquals(37000, PlayDatabaseService.getInstance().queryPlayPosition(url));

        PlayerActivity second = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        shadowOf(second.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(37000, second.videoView.getCurrentPosition());
    }
}
