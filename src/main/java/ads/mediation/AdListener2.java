package ads.mediation;

public interface AdListener2 {
	void onAdLoaded();
	void onAdClicked();
	void onAdDismissed();
	void onAdShown();
	void onAdFailed(int code, String message);
	void onRewardedAdCompleted();
}
