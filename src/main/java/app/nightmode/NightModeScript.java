/*
 * Switches a page's night-mode styling, running a cached script when enabled and a removal script
 * when disabled; skipForAmp suppresses both.
 */
package app.nightmode;

import android.content.Context;
import android.text.TextUtils;

import app.res.RawResources;

import app.util2.ResourceUtils;

import app.webview.api.WebViewController;

public abstract class NightModeScript {

	public static String cachedNightModeCss;
	public static String nightModeOffScript;

	/**
	 * Reads the raw resource on every call; applyNightMode caches the result, so it is read once
	 * per process while the result is non-empty.
	 */
	public static String loadNightModeSetting(Context context) {
		String raw = ResourceUtils.readRawText(context, RawResources.nightmode);
		return raw;
	}

	public static void applyNightMode(Context context, WebViewController webView, boolean nightEnabled, boolean skipForAmp) {
		if (!skipForAmp) {
			if (nightEnabled) {
				if (TextUtils.isEmpty(cachedNightModeCss)) {
					cachedNightModeCss = loadNightModeSetting(context);
				}
				webView.runScript(cachedNightModeCss, false);
			} else {
				if (TextUtils.isEmpty(nightModeOffScript)) {
					// Removes only an element with id vs_night_mode_style; a page without one is
					// left unchanged.
					nightModeOffScript = "javascript:(function(){var css=document.getElementById('vs_night_mode_style');if(css){css.parentNode.removeChild(css);}})();";
				}
				webView.runScript(nightModeOffScript, false);
			}
		}
	}
}
