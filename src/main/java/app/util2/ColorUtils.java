package app.util2;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Color blending and contrast helpers.
 */
public abstract class ColorUtils
{

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend.
     */
    public static int blend(int color1, int color2, float
            ratio)
    {
        // Alpha is dropped; Color.rgb makes the result fully opaque.
        return Color.rgb((int) MathUtils.lerp(Color.red(color1), Color.red(color2), ratio),
                (int) MathUtils.lerp(Color.green(color1), Color.green(color2), ratio),
                (int) MathUtils.lerp(Color.blue(color1), Color.blue(color2), ratio));
    }

    /**
     * Canonical text color palette value: white.
     */
    public static final int
            PALETTE_TEXT_COLOR_ON_DARK_BACKGROUND = 0xffffffff;

    /**
     * Computes the text color for icons and other standalone text elements in locations that are
     * backed by {@code backgroundColor}.
     *
     * @param backgroundColor The background color.
     * @param isBackgroundDark Whether the background color is dark.
     */
    public static int textColorFor(
            int backgroundColor,
            boolean isBackgroundDark)
    {
        // White when white contrasts at least 3:1 or the caller says the background is dark;
        // otherwise the background blended with black.
        if (hasGoodContrastWithWhite(backgroundColor) || isBackgroundDark)
        {
            return PALETTE_TEXT_COLOR_ON_DARK_BACKGROUND;
        }
        else
        {
            return blend(backgroundColor, Color.BLACK, 0.64f);
        }
    }

    /**
     * Linearises each sRGB channel, takes relative luminance L, returns (1 + 0.05) / (L + 0.05):
     * black gives 21, white gives 1.
     */
    public static float contrastWithWhite(int color)
    {
        // Contrast ratio of the color's relative luminance against white

        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;

        r = (r < 0.03928f) ? r / 12.92f : (float) Math.pow((r +
                0.055f) / 1.055f, 2.4f);
        g = (g < 0.03928f) ? g / 12.92f : (float) Math.pow((g +
                0.055f) / 1.055f, 2.4f);
        b = (b < 0.03928f) ? b / 12.92f : (float) Math.pow((b +
                0.055f) / 1.055f, 2.4f);

        final float l = 0.2126f * r + 0.7152f * g + 0.0722f * b;
        return Math.abs((1.05f) / (l + 0.05f));
    }

    public static float brightness(int color)
    {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        // Mean of the largest and smallest channel, halved as an int first: (255, 0, 0) gives 127
        // / 255, about 0.498.
        return ((Math.max(red, Math.max(green, blue))
                + Math.min(red, Math.min(green, blue))) / 2) / 255f;
    }

    /**
     * @param color 要判断的颜色
     * @return whether the brightness of the color is above 0.94
     */
    public static boolean isLight(int color)
    {
        return brightness(color) > 0.94f;
    }

    public static boolean isSupported(Resources resources, int roleColorId)
    {

        return true;
    }

    public static boolean hasGoodContrastWithWhite(int backgroundColor)
    {
        // Holds when luminance is at most 0.3, since 1.05 / 0.35 = 3.
        return contrastWithWhite(backgroundColor) >= 3f;
    }

}
