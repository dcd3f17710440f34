package ads.internal.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.zzs;

import java.util.Objects;

/**
 * Touch listener that never consumes touch events.
 * Returns false for every touch event, so dispatch continues normally.
 * The parameter is only checked for null.
 */
public final class TouchPassthroughListener implements View.OnTouchListener {
    /**
     * The zzs is not kept after construction.
     */
    public TouchPassthroughListener(zzs ignored) {
        Objects.requireNonNull(ignored);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view's own onTouchEvent handle the event.
        return false;
    }
}
