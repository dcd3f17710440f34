package ads.support;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.zzx;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public WindowInsetsListener(zzx utils, Activity host) {
        this.activity = host;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Inset handling is fully delegated, and the view gets whatever zzx.OooO00o returns.
        return zzx.OooO00o(this.activity, view, insets);
    }
}
