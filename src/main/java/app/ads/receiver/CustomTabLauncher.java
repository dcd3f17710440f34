/*
 * Opens a fixed URI in a Custom Tab when zza runs, using the session supplied by listener and a
 * package taken from context, then passes the context back to listener as an Activity.
 */
package app.ads.receiver;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbcj;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzgwc;

public final class CustomTabLauncher implements zzbcj {

    public final Context context;
    public final Uri uri;
    public final zzbcl listener;

    public CustomTabLauncher(zzs util, zzbcl listener, Context context, Uri uri) {
        this.listener = listener;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void zza() {
        CustomTabsSession request = listener.OooO00o();
        CustomTabsIntent intent = new CustomTabsIntent.Builder(request).build();
        // Pinning the package makes launchUrl open that app instead of letting the system pick a
        // handler.
        intent.intent.setPackage(zzgwc.OooO00o(context));
        intent.launchUrl(context, uri);
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // after the tab has already opened.
        listener.OooO0o((Activity) context);
    }
}
