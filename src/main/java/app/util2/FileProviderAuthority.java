/*
 * Derives a FileProvider authority by appending ".fileprovider" to the package name, so
 * com.example.app yields com.example.app.fileprovider.
 */
package app.util2;

import android.content.Context;

abstract public class FileProviderAuthority
{
    public static String getAuthority(Context context)
    {
        return context.getPackageName() + ".fileprovider";
    }
}
