/*
 * Holds a parsed HLS media playlist: its base URL, ordered segments and AES-128 key settings.
 * M3u8Helper.parsePlaylist fills it and fetchKey stores the key bytes. createCipher then builds a
 * decrypting AES/CBC cipher from the key and IV.
 */
package app.m3u8;

import android.text.TextUtils;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class M3u8Playlist {
    public String baseUrl;
    public String encryptionMethod;
    public byte[] iv;
    public byte[] keyBytes;
    public String keyUrl;
    public int retryCount = 3;
    public ArrayList<Segment> segments;
    public int state = 0;
    public M3u8Playlist() {
        this.segments = new ArrayList<>();
    }

    /**
     * Decodes consecutive hex pairs and ignores an odd trailing digit, so 'abc' gives the single
     * byte 0xab. A bad pair stops the loop and leaves the remaining bytes at 0.
     */
    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        }
        if(str.length() == 0){
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return bytes;
    }

    public boolean isUsable() {
        return !TextUtils.isEmpty(baseUrl) && !segments.isEmpty();
    }

    public void addSegment(Segment segment) {
        segments.add(segment);
    }

    /**
     * Uses 16 zero bytes when no IV was set. Returns null on any failure, including keyBytes still
     * being null, so callers must check the result.
     */
    public Cipher createCipher() {
        try {
            byte[] iv = this.iv;
            if (iv == null){
                iv = new byte[16];
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            return instance;
        } catch (Exception e) {
            return null;
        }
    }

    public String getKeyUrl() {
        return keyUrl;
    }

    public int getSegmentCount() {
        return segments.size();
    }

    public boolean isAes128() {
        return "AES-128".equals(encryptionMethod) && !TextUtils.isEmpty(keyUrl);
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public boolean hasKeyBytes() {
        return keyBytes != null;
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public void setEncryptionMethod(String method) {
        this.encryptionMethod = method;
    }

    /**
     * After a '0x' prefix is dropped, 16 characters are taken as raw UTF-8 bytes and 32 hex digits
     * are decoded to 16 bytes; any other length leaves iv unchanged. For example, '0x' plus 32 hex
     * digits yields 16 bytes.
     */
    public void setIv(String iv) {
        if (iv != null) {
            if (iv.startsWith("0x")) {
                iv = iv.substring(2);
            }
            if (iv.length() == 16) {
                try {
                    this.iv = iv.getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (iv.length() == 32) {
                this.iv = hexToBytes(iv);
            }
        }
    }

    public void setKeyBytes(byte[] bArr) {
        // Only a 16-byte value, the AES-128 key size, is kept; otherwise the previous key stays.
        if (bArr != null && bArr.length == 16) {
            this.keyBytes = bArr;
        }
    }

    /**
     * Relative paths resolve against baseUrl, so setBaseUrl must come first, and protocol-relative
     * '//' URLs get 'http:'. A null argument throws NullPointerException.
     */
    public void setKeyUrl(String str) {
        if (str.startsWith("http")) {
            keyUrl = str;
        } else if (str.startsWith("//")) {
            keyUrl = "http:".concat(str);
        } else {
            keyUrl = M3u8Helper.resolveUrl(baseUrl, str);
        }
    }
}
