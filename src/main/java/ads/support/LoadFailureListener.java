package ads.support;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;

import java.util.Objects;

public final class LoadFailureListener implements zzatw {
    public final String url;
    public final BytesResponseListener callback;

    public LoadFailureListener(zzbl utils, String link, BytesResponseListener cb) {
        url = link;
        callback = cb;
        Objects.requireNonNull(utils);
    }

    @Override
    public void OooO00o(zzaub error) {
        String link = url;
        String errorText = error.toString();
        int length = String.valueOf(link).length();
        int length1 = String.valueOf(errorText).length();
        // Capacity is both lengths plus 21, the 20-character prefix and the newline; a
        // 10-character URL and 30-character error text give 61. String.valueOf turns a null URL
        // into the four-character text null.
        String message = new StringBuilder(length + 21 + length1).append("Failed to load URL: ").append(link).append("\n").append(errorText).toString();
        int level = zze.zza;
        zzo.zzi(message);
        callback.zza(null);
    }
}
