/*
 * When run, calls zza on the banner view's OooOo field. An IllegalStateException is reported
 * through zzcaq for the view's own context under "BaseAdView.destroy" rather than thrown.
 */
package app.ads.banner;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.zzcaq;

/** Destroys a banner ad, reporting an IllegalStateException instead of throwing it. */
public final class BannerDestroyTask implements Runnable {
    public final BaseAdView view;

    public BannerDestroyTask(BaseAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            view.OooOo.zza();
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(view.getContext()).OooO0O0(e, "BaseAdView.destroy");
        }
    }
}
