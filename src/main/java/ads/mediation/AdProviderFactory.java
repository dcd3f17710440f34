/*
 * Maps an ad request's network and format strings to a concrete AdView2 implementation.
 */
package ads.mediation;

import android.app.Activity;
import android.os.Bundle;

import app.ads3.BannerAd;
import app.ads3.InterstitialAd2;
import app.ads3.NativeAd2;
import app.ads3.RewardedAd2;

import app.ads4.BannerAdWrapper;
import app.ads4.InterstitialAdWrapper;
import app.ads4.NativeAdWrapper;
import app.ads4.RewardedAdWrapper;
import app.ads4.RewardedInterstitialAdWrapper;

public abstract class AdProviderFactory {
	/**
	 * Two network names are recognised, each with its own format set, and only the second accepts
	 * "rewarded_interstitial". Only banner formats receive args. Any unmatched network or format,
	 * including null, returns null because equals is called on the literal, so callers must check
	 * the result.
	 */
	public static AdView2 createAd(Activity activity, AdConfig.AdRequest2 request, AdListener2 listener, Bundle args) {
		final String format = request.getFormat();
		final String providerName = request.getNetwork();
		if("applovin".equals(providerName)) {
			if("rewarded".equals(format)) {
				return new RewardedAd2(activity, request.getUnitId(), listener);
			} else if("interstitial".equals(format)) {
				return new InterstitialAd2(activity, request.getUnitId(), listener);
			} else if("native".equals(format)) {
				return new NativeAd2(activity, request.getUnitId(), listener);
			} else if("banner".equals(format)) {
				return new BannerAd(activity, request.getUnitId(), listener, args);
			}
		} else if("google".equals(providerName)) {
			if("rewarded".equals(format)) {
				return new RewardedAdWrapper(activity, request.getUnitId(), listener);
			} else if("interstitial".equals(format)) {
				return new InterstitialAdWrapper(activity, request.getUnitId(), listener);
			} else if("native".equals(format)) {
				return new NativeAdWrapper(activity, request.getUnitId(), listener);
			} else if("rewarded_interstitial".equals(format)) {
				return new RewardedInterstitialAdWrapper(activity, request.getUnitId(), listener);
			} else if("banner".equals(format)) {
				return new BannerAdWrapper(activity, request.getUnitId(), listener, args);
			}
		}
		return null;
	}
}
