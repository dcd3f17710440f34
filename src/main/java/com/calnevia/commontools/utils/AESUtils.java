/*
 * AES-CBC helpers that build a cipher from a string key and a fixed IV, and decrypt a stream into
 * a UTF-8 string. decryptStreamToString reads the input through a CipherInputStream and an
 * InputStreamReader and copies up to 4096 chars at a time into JsWriter, an in-memory Writer
 * backed by a StringBuilder. Any failure is printed and returns an empty string, so callers can't
 * tell empty plaintext from an error.
 */
package com.calnevia.commontools.utils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util2.IoUtils;

public abstract class AESUtils {
    /**
     * The same 16-byte IV goes into every cipher in both directions, so the encrypting side must
     * use these exact bytes.
     */
    public static final byte[] iv = new byte[]{-84, 51, 45, 107, 87, -62, -128, 67, 65, -61, 49, 9, -52, 53, -123, -93};

    // Builds an AES/CBC cipher with the fixed IV; true selects encryption, false decryption
    public static Cipher createAesCipher(String key, boolean isEncrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The key bytes come from the platform default charset, and AES accepts only 16, 24 or 32
        // of them. A 16-character ASCII key gives AES-128, while other lengths make init throw
        // InvalidKeyException.
        SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        aesCipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, aesKey, ivParameterSpec);
        return aesCipher;
    }

    public static String decryptStreamToString(InputStream dataStream, String key) {
        CipherInputStream cipherInputStream = null;
        Reader reader = null;
        try {
            cipherInputStream = new CipherInputStream(dataStream, createAesCipher(key, false));
            reader = new InputStreamReader(cipherInputStream, StandardCharsets.UTF_8);

            JsWriter writer = new JsWriter();
            char[] buffer = new char[4096];
            int length;
            // read returns -1 only at the end of the stream, and each chunk is appended as
            // decrypted text arrives.
            while ((length = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, length);
            }
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closing the reader also closes the streams it wraps, including the caller's
            // dataStream. The second close covers the case where the reader was never created.
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(cipherInputStream);
        }
    }

    /**
     * flush and close do nothing, so toString still returns the collected text after the writer is
     * closed.
     */
    public static class JsWriter extends Writer implements Serializable {
        private final StringBuilder builder = new StringBuilder();

        @Override
        public void write(String string) throws IOException {
            // Null strings and arrays are skipped instead of throwing.
            if (string != null) {
                builder.append(string);
            }
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            if (chars != null) {
                builder.append(chars, offset, length);
            }
        }

        @Override
        public void flush() throws IOException {
        }

        @Override
        public void close() throws IOException {
        }

        public String toString() {
            return builder.toString();
        }

        @NonNull
        @Override
        public Writer append(CharSequence csq) throws IOException {
            // Unlike write, a null csq goes straight to StringBuilder, which appends the four
            // characters "null".
            builder.append(csq);
            return this;
        }

        @NonNull
        @Override
        public Writer append(CharSequence csq, int start, int end) throws IOException {
            builder.append(csq, start, end);
            return this;
        }

        @NonNull
        @Override
        public Writer append(char c) throws IOException {
            builder.append(c);
            return this;
        }
    }
}
