package ads.internal.tasks;

import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzs;

import java.util.Objects;

/**
 * Obtains a URL from a zzs on a background thread and then loads it
 * into the zzs's WebView on the UI thread.
 */
public final class WebViewUrlLoadTask extends AsyncTask {
    public final zzs webViewProvider;

    public WebViewUrlLoadTask(zzs provider, byte[] ignored) {
        super();
        Objects.requireNonNull(provider);
        this.webViewProvider = provider;
    }

    /**
     * Only the URL lookup runs here on the worker thread; WebView access waits for onPostExecute
     * on the UI thread.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        return webViewProvider.o00OoO00();
    }

    @Override
    public final void onPostExecute(Object result) {
        zzs provider = webViewProvider;
        WebView view = provider.o00OoO();
        String url = (String) result;
        // Skips loading when there is no WebView or no URL.
        if (view != null && url != null) {
            provider.o00OoO().loadUrl(url);
        }
    }
}
