package ads.support;

import browser.TabIntent;
import browser.TabSession;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zziom;

import java.util.Objects;

public final class CustomTabLauncher implements zzbkg {
    public final zzbkh session;
    public final Bundle extras;
    public final Context context;
    public final Uri uri;

    public CustomTabLauncher(zzs utils, zzbkh newSession, Bundle bundle, Context ctx, Uri location) {
        session = newSession;
        extras = bundle;
        context = ctx;
        uri = location;
        Objects.requireNonNull(utils);
    }

    @Override
    public final void zza() {
        zzbkh currentSession = session;
        TabSession sessionToken = currentSession.OooO0OO();
        TabIntent.Builder builder = new TabIntent.Builder(sessionToken);
        zzs.OooO00o(builder, extras);
        TabIntent customTabIntent = builder.build();
        Context launchContext = context;
        // setPackage makes the launch resolve only to that one package instead of letting the
        // system choose a handler.
        customTabIntent.intent.setPackage(zziom.OooO00o(launchContext));
        customTabIntent.launch(launchContext, uri);
        // The cast throws ClassCastException unless the constructor's context is an Activity, and
        // since it follows launch, the tab has already been started when that happens.
        currentSession.OooO0O0((Activity) launchContext);
    }
}
