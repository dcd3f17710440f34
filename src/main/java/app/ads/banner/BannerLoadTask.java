/*
 * When run, passes the request's OooO00o field to zzg on the view's OooOo field. The same view
 * also supplies the context that selects the zzcaq reporter when an IllegalStateException occurs.
 */
package app.ads.banner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.zzcaq;

/** Loads a banner ad, reporting an IllegalStateException instead of throwing it. */
public final class BannerLoadTask implements Runnable {
    public final BaseAdView view;
    public final AdRequest request;

    public BannerLoadTask(BaseAdView view, AdRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            view.OooOo.zzg(request.OooO00o);
        } catch (IllegalStateException e) {
            zzcaq.OooO0OO(view.getContext()).OooO0O0(e, "BaseAdView.loadAd");
        }
    }
}
