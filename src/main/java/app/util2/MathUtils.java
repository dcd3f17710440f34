package app.util2;

/** 数学计算 */
public abstract class MathUtils {

    /**
     * 插值器计算
     * @param value1 起始值
     * @param value2 结束值
     */
    public static float lerp(float value1, float value2, float amount) {
        // Not clamped: 0 gives value1 and 1 gives value2, e.g. lerp(10, 20, 0.25) = 12.5.
        return value1 + (value2 - value1) * amount;
    }
}
