/*
 * Supplies a fixed hex color string as a default and tests whether a color string can be parsed by
 * Android's Color parser.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;

public abstract class ColorUtils {
    public static String getDefaultColor(Context context) {
        return "#F2F3F5";
    }

    public static boolean isValidColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
