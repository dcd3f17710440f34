/*
 * XORs each UTF-8 byte of raw with the key's characters, repeating the key as needed, then decodes
 * the bytes back as UTF-8. Any exception is printed and turns into a null result.
 */
package app.util2;

import java.nio.charset.StandardCharsets;

/**
 * 异或算法工具类
 */
abstract public class XorCipher
{
    public static String xor(String raw, String encrypted)
    {
        try
        {
            byte[] bB = raw.getBytes(StandardCharsets.UTF_8);
            int len = bB.length;
            int lens = encrypted.length();
            for (int i =0,j=0; i < len; i++,j++)
            {
                // The key repeats, so a 3-character key on 5 bytes uses positions 0, 1, 2, 0, 1;
                // an empty key makes charAt(0) throw, and the result is null.
                if(j >= lens)
                    j = 0;
                // The int XOR is cast to a byte, so only the low 8 bits of each key character
                // count; for example 'A' (0x41) with 'a' (0x61) gives 0x20.
                bB[i] = (byte) (bB[i] ^ encrypted.charAt(j));
            }
            // Decoding treats the XORed bytes as UTF-8 again, so byte sequences that are not valid
            // UTF-8 turn into replacement characters.
            String str = new String(bB, StandardCharsets.UTF_8);
            return str;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
