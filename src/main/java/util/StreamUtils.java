package util;

import java.io.Closeable;

/**
 * Closing helpers for the download engine.
 */
public abstract class StreamUtils {

    /** Closes quietly; null is allowed. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
