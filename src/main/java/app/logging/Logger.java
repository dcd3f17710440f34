/*
 * Static logging calls whose bodies do nothing with the message or arguments; getLevel answers -1
 * for every key, and reset has no effect.
 */
package app.logging;

public abstract class Logger {
    public static void log(String message) {
    }

    public static int getLevel(String key) {
        return -1;
    }

    public static void logWithArgs(String format, Object arg1, Object arg2) {
    }

    public static void logWithThreeArgs(String format, Object arg1, Object arg2, Object arg3) {
    }

    public static void logCount(String format, int value) {
    }

    public static void reset() {
    }
}
