package com.calnevia.browser;

import app.ads2.AdCallbackAdapter;

/**
 * AdCallback implementation for BrowserActivity.
 */
public class BrowserActivityAdCallback extends AdCallbackAdapter {

	private final BrowserActivity activity;

	/**
	 * Built by BrowserActivity.loadExitAd, one for each AdLoader2 it creates.
	 */
	public BrowserActivityAdCallback(BrowserActivity activity) {
		this.activity = activity;
	}

}
