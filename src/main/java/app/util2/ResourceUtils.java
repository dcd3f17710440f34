package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

abstract public class ResourceUtils
{
    
    /**
     * Copies a raw resource to the given destination path.
     *
     * @param context the {@link Context} to use
     * @param id      the identifier for the resource to load (e.g. {@code R.raw.blah})
     * @param dest    the destination file path
     * @return {@code true} if the file was copied successfully
     */
    public static boolean copyRawResource(Context context, int id, String dest)
    {
        // Overwrites dest. Any failure returns false and may leave a partly written file; both
        // streams are closed on every path.
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = context.getResources().openRawResource(id);
            out = new FileOutputStream(dest);
            
            final byte[] buff = new byte[4096];
            int read;
            while ((read = in.read(buff)) != -1)
            {
                out.write(buff, 0, read);
            }
            out.flush();
            
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
        finally
        {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
    
    /**
     * Returns null when the asset is missing, cannot be decoded, or decoding runs out of memory.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName)
    {
        InputStream in = null;
        try
        {
            in = context.getResources().getAssets().open(assetName);
            
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap;
        }
        catch (Exception | OutOfMemoryError e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            IoUtils.closeQuietly(in);
        }
    }
    
    /**
     * Returns an empty string on failure, so an empty asset and a failed read look the same.
     */
    public static String readAssetText(Context context, String assetName)
    {
        InputStream in = null;
        try
        {
            in = context.getResources().getAssets().open(assetName);
            
            final byte[] buff = new byte[4096];
            final ByteArrayOutputStream builder = new ByteArrayOutputStream();
            while (true)
            {
                int read;
                // Stops at end of stream; a zero-byte read also ends the loop.
                if ((read = in.read(buff)) <= 0) break;
                
                builder.write(buff, 0, read);
            }
            
            return builder.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        finally
        {
            IoUtils.closeQuietly(in);
        }
    }
    
    /**
     * Opens a raw resource and returns its full contents in memory.
     * The raw resource must be able to fit into memory.
     *
     * @param context the {@link Context} to use
     * @param id      the identifier for the resource to load
     * @return the full contents of the resource, or an empty string on error
     */
    public static String readRawText(Context context, int id)
    {
        InputStreamReader in = null;
        BufferedReader reader = null;
        try
        {
            in = new InputStreamReader(context.getResources().openRawResource(id));
            reader = new BufferedReader(in);
            
            String line;
            final StringBuilder builder = new StringBuilder();
            // readLine strips each line ending and '\n' is appended, so CRLF becomes LF and
            // nonempty output always ends with a newline.
            while ((line = reader.readLine()) != null)
            {
                builder.append(line).append('\n');
            }
            return builder.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        finally
        {
            // Both are closed; closing the reader also closes in.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(reader);
        }
    }
}
