package app.ads.banner;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.zzcaq;

/** Pauses a banner ad, reporting an IllegalStateException instead of throwing it. */
public final class BannerPauseTask implements Runnable {
    public final BaseAdView view;

    public BannerPauseTask(BaseAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // An IllegalStateException from pausing is reported through the view's context instead of
        // thrown; other exceptions propagate.
        try {
            view.OooOo.zzh();
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(view.getContext()).OooO0O0(e, "BaseAdView.pause");
        }
    }
}
