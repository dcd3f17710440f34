package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class PackageLauncher {
    /**
     * Opens the store page of an app a link asks for but that is not installed.
     */
    public static void openPackage(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
