/*
 * Seeds a SecureRandom with 16 bytes read from /dev/urandom and throws IOException if fewer
 * arrive. The stream is closed on both the success and the failure path, and errors from closing
 * it are ignored.
 */
package app.security;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;

public abstract class RandomSeeder {
    /**
     * Static buffer shared by every call, so its contents are overwritten each time a seed is
     * read.
     */
    public static byte[] randomBuffer = new byte[16];

    public static void seedRandom(SecureRandom secureRandom) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream("/dev/urandom");
            if (fileInputStream.read(randomBuffer) == randomBuffer.length) {
                secureRandom.setSeed(randomBuffer);
                try {
                    fileInputStream.close();
                    return;
                } catch (IOException e) {
                    return;
                }
            }
            throw new IOException("Failed to get enough random data.");
        } catch (Throwable throwable) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw throwable;
        }
    }
}
