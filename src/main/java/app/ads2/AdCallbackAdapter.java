package app.ads2;

import ads.mediation.AdListener2;

/**
 * No-op bodies for every AdListener2 event, so subclasses override only the ones they need.
 */
public abstract class AdCallbackAdapter implements AdListener2 {
    @Override
    public void onAdClosed() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdDismissed() {}

    @Override
    public void onRewardedAdCompleted() {}

    @Override
    public void onAdFailed(int errorCode, String msg) {}

    @Override
    public void onAdClicked() {}
}
