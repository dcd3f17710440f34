/*
 * Moves a value toward the target by frameFactor × 2 when the target is 1 and by frameFactor × 0.4
 * otherwise, never past the target.
 */
package com.calnevia.browser.ui.toolbar.progressbar;

public class LinearProgressModel implements ToolbarProgressBar.ProgressStepper {
    public float value;

    @Override
    public float advance(float target, float frameFactor, int updateCount) {
        value = Math.min(target, value + frameFactor * (target == 1f ? 2f : 0.4f));
        return value;
    }

    @Override
    public void setCurrentValue(float progress) {
        value = progress;
    }
}
