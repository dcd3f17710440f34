/*
 * Callbacks through which an ad implementation reports load, click, close, failure and reward
 * events.
 */
package ads.mediation;

public interface AdListener2 {
	void onAdClosed();
	void onAdClicked();
	void onAdDismissed();
	void onAdLoaded();
	void onAdFailed(int code, String message);
	void onRewardedAdCompleted();
}
