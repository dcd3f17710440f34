/*
 * Rates a candidate target size against a source size, with 1 for an exact match and lower values
 * as the sizes drift apart.
 */
package app.image.aspect;

import app.image.scale.Dimensions;

import android.graphics.Rect;

/**
 * Scores a target size higher the closer its width, height and aspect ratio are to the source.
 */
public class AspectRatioScorer extends ScalingStrategy {

    /**
     * Folds a ratio onto the range 1 and up, so 0.5 and 2 both become 2 and a too-small size
     * counts the same as a too-large one; an input of 0 gives infinity.
     */
    public static float reciprocalIfBelowOne(float value) {
        if (value < 1.0f) {
            return 1.0f / value;
        } else {
            return value;
        }
    }
    @Override
    public float computeScale(Dimensions source, Dimensions target) {
        // A source with no area gets the lowest score, 0.
        if(source.width <= 0 || source.height <=0) {
            return 0;
        }
        float widthRatio = source.width * 1.0f / target.width;
        float heightRatio = source.height * 1.0f / target.height;
        float widthRatio0 = reciprocalIfBelowOne(widthRatio);
        float heightRatio0 = reciprocalIfBelowOne(heightRatio);
        // Example: source 200x100 and target 100x100 give width ratio 2 and height ratio 1, so
        // scale is 0.5.
        float scale = 1.0f / widthRatio0 / heightRatio0;
        float source_aspect_ratio = source.width * 1.0f / source.height;
        float target_aspect_ratio = target.width * 1.0f / target.height;
        float aspect_ratio_diff = reciprocalIfBelowOne(source_aspect_ratio / target_aspect_ratio);
        // The aspect penalty is cubed, so shape mismatch counts more than size; in the example the
        // aspect ratios 2 and 1 give 1/8, for a final score of 0.0625.
        float diff_factor = 1.0f / aspect_ratio_diff / aspect_ratio_diff / aspect_ratio_diff;
        return scale * diff_factor ;
    }

    @Override
    public Rect computeRect(Dimensions source, Dimensions target) {
        // The rect always covers the whole target from the origin, with no cropping.
        return new Rect(0,0, target.width, target.height);
    }
}
