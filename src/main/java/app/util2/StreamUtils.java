/*
 * Decodes raw-DEFLATE data into a UTF-8 string, read either from any stream or from a raw app
 * resource.
 */
package app.util2;

import android.content.Context;

import java.io.StringWriter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class StreamUtils {
    public static String inflateToString(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        Reader inputStreamReader = null;
        try {
            // The true argument selects nowrap mode, so the input must be bare DEFLATE data with
            // no zlib header or checksum. Zlib- or gzip-wrapped data fails and yields "".
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            inputStreamReader = new InputStreamReader(inflaterInputStream, StandardCharsets.UTF_8);
            StringWriter dBWriter = new StringWriter();
            char[] cArr = new char[4096];
            while (true) {
                // Reads up to 4096 chars per pass until read returns -1. On any exception, the
                // text read so far is dropped and "" is returned.
                int i = inputStreamReader.read(cArr);
                if (i == -1) {
                    return dBWriter.toString();
                }
                dBWriter.write(cArr, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closes the inflater stream, the reader and the caller's stream, so the stream passed
            // in ends up closed whatever the outcome.
            IoUtils.closeQuietly(inflaterInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(inputStream);
        }
    }

    public static String readRawResource(Context context, int i) {
        try {
            return inflateToString(context.getResources().openRawResource(i));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
