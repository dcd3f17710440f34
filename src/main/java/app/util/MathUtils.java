/*
 * Clamps a value into a range whose two bounds may be given in either order.
 */
package app.util;

public abstract class MathUtils {
    public static int clamp(int i, int i2, int i3) {
        int min = i2 > i3 ? i3 : i2;
        int max = i2 > i3 ? i2 : i3;
        return i < min ? min : Math.min(i, max);
    }
}
