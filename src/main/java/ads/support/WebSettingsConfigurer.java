package ads.support;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzgbp;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable {
    public final WebSettings settings;
    public final Context context;

    public WebSettingsConfigurer(WebSettings webSettings, Context ctx) {
        settings = webSettings;
        context = ctx;
    }

    @Override
    public Object call() {
        zzgbp sink = zzs.zza;
        // getDatabasePath resolves the name inside the app's private database directory, so the
        // path stays per app.
        String absolutePath = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
        WebSettings config = settings;
        config.setDatabasePath(absolutePath);
        config.setDatabaseEnabled(true);
        config.setDomStorageEnabled(true);
        // Built-in zoom with display controls off allows pinch zoom without drawing the on-screen
        // zoom buttons.
        config.setDisplayZoomControls(false);
        config.setBuiltInZoomControls(true);
        config.setSupportZoom(true);
        zzbix textZoomFlag = zzbjg.o000O0oO;
        if ((Boolean) zzba.zzc().OooO0Oo(textZoomFlag)) {
            // 100 is the WebSettings default scale, so text is held at its unscaled size.
            config.setTextZoom(100);
        }
        config.setAllowContentAccess(false);
        // The result never varies, so a caller learns only that the settings were applied without
        // an exception.
        return Boolean.TRUE;
    }
}
