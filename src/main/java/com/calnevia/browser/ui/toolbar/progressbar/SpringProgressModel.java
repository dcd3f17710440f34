/*
 * Moves progress like a body with velocity. For part of each frame it accelerates toward the
 * target, 7 times harder when the target is 1, and for the rest of the frame it decelerates at a
 * fixed rate of 0.15. The position is capped at the target and snaps to it, with velocity zeroed,
 * once within 0.5/updateCount. setCurrentValue also zeroes velocity.
 */
package com.calnevia.browser.ui.toolbar.progressbar;

public class SpringProgressModel implements ToolbarProgressBar.ProgressStepper {
    private static final float SETTLE_THRESHOLD = 0.5f;

    public float position;
    public float velocity;

    @Override
    public float advance(float target, float frameFactor, int updateCount) {
        final float springForce = computeDampedStep(target, frameFactor);
        final float dampingImpulse = frameFactor - springForce;

        if (springForce > 0f) {
            final float acceleration = (target == 1f ? 7f : 0.15f) * springForce;
            position += (acceleration * 0.5f + velocity) * springForce;
            velocity += acceleration;
        }

        if (dampingImpulse > 0f) {
            final float acceleration = -0.15f * dampingImpulse;
            position += (acceleration * 0.5f + velocity) * dampingImpulse;
            velocity += acceleration;
        }

        position = Math.min(position, target);

        if (target - position < SETTLE_THRESHOLD / updateCount) {
            position = target;
            velocity = 0f;
        }
        return position;
    }

    @Override
    public void setCurrentValue(float progress) {
        position = progress;
        velocity = 0f;
    }

    // Portion of the frame spent accelerating before deceleration has to begin.
    public final float computeDampedStep(float target, float frameFactor) {
        if (target == 1f) return frameFactor;
        // Example: position 0, velocity 0 and target 0.6 give sqrt(0.6 × 6.6666665) ≈ 2; with
        // frameFactor 1 this is clamped to 1, so the whole frame accelerates.
        final float dt = -6.6666665f * velocity
                + (float) Math.sqrt((target - position) * 6.6666665f + 22.222221f * velocity * velocity);
        return Math.max(0f, Math.min(frameFactor, dt));
    }
}
