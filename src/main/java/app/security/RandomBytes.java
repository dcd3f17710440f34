/*
 * Reads the requested number of bytes from /dev/urandom in a single read; for example,
 * randomBytes(16) returns a 16-byte array. A short read raises GeneralSecurityException. On any
 * failure the stream is closed before the exception is rethrown.
 */
package app.security;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

public class RandomBytes {
    public byte[] randomBytes(int i) throws IOException, GeneralSecurityException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream("/dev/urandom");
            byte[] bytes = new byte[i];
            if (i == fileInputStream.read(bytes)) {
                fileInputStream.close();
                return bytes;
            }
            throw new GeneralSecurityException("Not enough random data available");
        } catch (Throwable throwable) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            throw throwable;
        }
    }
}
