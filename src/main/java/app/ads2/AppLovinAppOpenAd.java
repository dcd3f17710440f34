/*
 * App-open ad through AppLovin MAX. The constructor registers with the process lifecycle and
 * starts a load. On each process start, showAd shows the ad if one is ready and otherwise loads
 * one. While the ad is displayed, AdConfigManager's skipAppOpen flag is true. Hiding the ad or a
 * display failure clears the flag and starts the next load.
 */
package app.ads2;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAppOpenAd implements LifecycleObserver, MaxAdListener {
    public final Context context;
    public final MaxAppOpenAd appOpenAd;
    public final String placementId;

    public AppLovinAppOpenAd(Context context, String placementId) {
        // Registering here makes every instance react to each return to the foreground;
        // AdConfigManager creates at most one instance.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        this.placementId = placementId;
        appOpenAd = new MaxAppOpenAd(placementId);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    public final void showAd() {
        if (AdConfigManager.getInstance().isAdFree() || appOpenAd == null) {
            return;
        }
        // While the SDK is not initialized, nothing is shown or loaded; the next process start
        // tries again.
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            return;
        }
        if (appOpenAd.isReady()) {
            // skipAppOpen makes isAppOpenBlocked report true until onAdHidden or onAdDisplayFailed
            // clears it.
            AdConfigManager.getInstance().setSkipAppOpen(true);
            appOpenAd.showAd(placementId);
        } else {
            // An ad that is not ready is only loaded here, so it can be shown on a later start.
            appOpenAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String s, MaxError e) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        AdConfigManager.getInstance().setSkipAppOpen(false);
        // Loading right after the hide lets the next foreground have a ready ad.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError e) {
        AdConfigManager.getInstance().setSkipAppOpen(false);
        appOpenAd.loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAd();
    }
}
