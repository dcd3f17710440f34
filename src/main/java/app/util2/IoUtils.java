package app.util2;

import java.io.Closeable;

public abstract class IoUtils {
    /**
     * Closes a stream, ignoring null and any error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
