package ads.support;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzatx;
import com.google.android.gms.internal.ads.zzauv;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CustomRequest extends zzauv {

    public final byte[] body;
    public final Map headers;
    public final zzl logger;

    public CustomRequest(zzbl utils, int method, String url, zzatx listener, zzatw errorListener, byte[] bodyBytes, Map headerMap, zzl log) {
        super(method, url, listener, errorListener);
        body = bodyBytes;
        headers = headerMap;
        logger = log;
        Objects.requireNonNull(utils);
    }

    @Override
    public final void OooO0Oo(Object response) {
        // A response that is not a String throws ClassCastException here.
        OooOO0O((String) response);
    }

    @Override
    public final void OooOO0O(String response) {
        // Logging comes first, so the logger sees the response even if the superclass handler
        // throws.
        logger.zze(response);
        super.OooOO0O(response);
    }

    @Override
    public final Map zzm() {
        Map map = headers;
        // A null header map becomes the immutable empty map, so callers can iterate the result
        // without a null check.
        return map == null ? Collections.EMPTY_MAP : map;
    }

    @Override
    public final byte[] zzn() {
        byte[] bytes = body;
        return bytes == null ? null : bytes;
    }
}
