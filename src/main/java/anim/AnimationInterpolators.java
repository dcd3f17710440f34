package anim;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolators shared by the menu animations.
 */
public class AnimationInterpolators {
    /** Starts at full speed and eases into place (linear-out, slow-in). */
    public static final Interpolator ENTER_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
}
