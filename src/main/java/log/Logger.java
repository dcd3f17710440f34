package log;

/**
 * Static logging hooks for the downloader engine.
 * The logging methods are no-ops; only the enabled flag is stored.
 */
public abstract class Logger {

    /**
     * Only stored; none of the hooks below read it, so changing it alters no output.
     */
    public static boolean enabled;

    /**
     * Enable or disable logging.
     *
     * @param enabled true to enable, false to disable
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Info-level log hook; does nothing.
     *
     * @param msg the message
     */
    public static void log(String msg) {
    }

    /**
     * Info-level log hook, the same as log.
     *
     * @param msg the message
     */
    public static void i(String msg) {
        log(msg);
    }

    /**
     * Error log hook; does nothing.
     *
     * @param msg the error message
     * @param t the throwable
     */
    public static void logError(String msg, Throwable t) {
    }

    /**
     * Warning log hook; does nothing.
     *
     * @param msg the warning message
     */
    public static void logWarning(String msg) {
    }
}
