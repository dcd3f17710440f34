/*
 * Eases a value toward the target by a share of the remaining gap that grows with frameFactor, or
 * by a fixed 2 × frameFactor when the target is 1.
 */
package com.calnevia.browser.ui.toolbar.progressbar;

public class ExponentialProgressModel implements ToolbarProgressBar.ProgressStepper {
    public float value;

    @Override
    public float advance(float target, float frameFactor, int updateCount) {
        final float step =
                target == 1.0f
                        ? frameFactor * 2f
                        : (target - value) * (1f - (float) Math.exp(-frameFactor * 1.5f));
        value = Math.min(value + step, target);

        // Snaps to the target once the gap is under 0.5/updateCount, e.g. under 0.05 after 10
        // updates.
        if (target - value < 0.5f / updateCount) {
            value = target;
        }
        return value;
    }

    @Override
    public void setCurrentValue(float progress) {
        value = progress;
    }
}
