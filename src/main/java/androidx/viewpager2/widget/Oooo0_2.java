/*
 * Defers one int-valued action on a stored target until the runnable is run, choosing the action
 * by kind: scrolling a list to a position, forwarding the value to a target's method, notifying a
 * list of init callbacks, cancelling by id, reacting to an audio focus change, setting a panel
 * colour, or passing the value to a held listener. Each instance is immutable, so running it twice
 * repeats the same action. The convenience constructors fix the kind to 4 for callback lists and
 * to 0 for list scrolling.
 */
package androidx.viewpager2.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.internal.mlkit_vision_barcode.w3;
import com.google.android.material.datepicker.MaterialCalendar;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.ArrayList;
import java.util.List;

import listeners.IntValueListener;

import holders.ListenerHolder;

public final class Oooo0_2 implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Must have the type that the chosen kind casts to in run, or run throws ClassCastException.
     */
    public final Object target;
    /**
     * Its meaning depends on kind: a position, an id, a colour, an init state or an audio focus
     * change code.
     */
    public final int value;

    public Oooo0_2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RecyclerView) this.target).smoothScrollToPosition(this.value);
                return;
            case 1:
                int value = this.value;
                ((com.google.android.gms.common.api.internal.Oooo0_2) this.target).OooO0o(value);
                return;
            case 2:
                ((MaterialCalendar) this.target).o000Ooo.smoothScrollToPosition(this.value);
                return;
            case 3:
                ((com.google.android.material.navigation.OooOO0O_2) this.target).OooO(this.value);
                return;
            case 4:
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                int state = this.value;
                int index = 0;
                // Only state 1 counts as success; any other value, such as 0 or -1, makes every
                // callback receive onFailed instead.
                if (state != 1) {
                    while (index < size) {
                        ((callbacks.InitCallback) callbacks.get(index)).onFailed();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((callbacks.InitCallback) callbacks.get(index)).onInitialized();
                    index++;
                }
                return;
            case 5:
                ((SystemForegroundService) this.target).o00oO0o.cancel(this.value);
                return;
            case 6:
                audio.AudioFocusHelper helper = (audio.AudioFocusHelper) this.target;
                VideoView videoView = (VideoView) helper.videoViewRef.get();
                // If the view can no longer be obtained, the focus change is dropped and no helper
                // flag changes.
                if (videoView == null) {
                    return;
                }
                // Audio focus change: -3 duck, -2/-1 loss, 1/2 gain
                int focusChange = this.value;
                // Ducking lowers the volume to 0.1 only while the view is playing, o0ooOoO is
                // false and a player exists; a paused view is left untouched.
                if (focusChange == -3) {
                    if (videoView.isPlaying() && !videoView.o0ooOoO) {
                        media.PlayerBackend player = videoView.o00Ooo;
                        if (player != null) {
                            player.setVolume(0.1f, 0.1f);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (focusChange == -2 || focusChange == -1) {
                    if (videoView.isPlaying()) {
                        // The flag is set before pausing so that a later gain resumes playback
                        // this helper stopped.
                        helper.pausedByFocusLoss = true;
                        videoView.pause();
                        return;
                    }
                    return;
                } else if (focusChange != 1 && focusChange != 2) {
                    return;
                } else {
                    // Both flags are cleared after starting, so a repeated gain does not start
                    // playback again; the volume is restored to 1.0 even when no start happens.
                    if (helper.startRequested || helper.pausedByFocusLoss) {
                        videoView.start();
                        helper.startRequested = false;
                        helper.pausedByFocusLoss = false;
                    }
                    if (!videoView.o0ooOoO) {
                        media.PlayerBackend player = videoView.o00Ooo;
                        if (player != null) {
                            player.setVolume(1.0f, 1.0f);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 7:
                ((ColorPanelView) this.target).setColor(this.value);
                return;
            // Reached for every kind outside 0 to 7, for example 8.
            default:
                IntValueListener listener = (IntValueListener) ((ListenerHolder) this.target).listener;
                if (listener != null) {
                    listener.onValue(this.value);
                    return;
                }
                return;
        }
    }

    public Oooo0_2(List list, int value, Throwable throwable) {
        this.kind = 4;
        w3.OooO0o0(list, "initCallbacks cannot be null");
        // Copying the list means later additions or removals on the caller's list do not change
        // which callbacks are notified.
        this.target = new ArrayList(list);
        this.value = value;
    }

    /**
     * Stores the view as the target, which run casts to RecyclerView for a smooth scroll to the
     * given position.
     */
    public Oooo0_2(int value, OooOo_2 recyclerView) {
        this.kind = 0;
        this.value = value;
        this.target = recyclerView;
    }
}
