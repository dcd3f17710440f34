/*
 * Supplies do-nothing defaults for TabInterface methods so a subclass overrides only what its kind
 * of tab supports. Each void method has an empty body, and each query returns a fixed neutral
 * value: false for the boolean checks, 0 for progress and security level, null for the favicon and
 * provider view, and an empty string for the user agent. Members such as destroy, getTitle,
 * getUrl, getView and getType are not given here, so every concrete subclass must supply them.
 */
package app.tab.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.webview.api.FindListener;

import app.tab.LoadUrlParams;
import app.tab.TabInterface;

public abstract class BaseTabListener implements TabInterface {

	@Override
	public void clearFormData() {
	}

	@Override
	public void pauseTimers() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void clearCache(boolean b) {
	}

	@Override
	public void showSiteInfo() {
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public void runScript(final String script, boolean resume) {
	}

	@Override
	public void resumeTimers() {
	}

	@Override
	public void findAllMatches(String find) {

	}

	@Override
	public void findNext(final boolean forward) {

	}

	@Override
	public void stopLoading() {

	}

	@Override
	public void clearMatches() {

	}

	@Override
	public void setFindListener(FindListener l) {
	}

	@Override
	public boolean isDesktopMode() {
		return false;
	}

	@Override
	public void activateVideoButton() {
	}

	@Override
	public void activateImageButton() {
	}

	@Override
	public boolean isScrollable() {
		return false;
	}

	@Override
	public String getUserAgentString() {
		return "";
	}

	@Override
	public void loadRequest(LoadUrlParams params) {
	}

	@Override
	public boolean canGoForward() {
		return false;
	}

	@Override
	public void goForward() {
	}

	@Override
	public void goBack() {
	}

	@Override
	public Bitmap getFavicon() {
		// Callers get null rather than a placeholder bitmap, so they must check for null before
		// drawing it.
		return null;
	}

	@Override
	public void reload() {
	}

	@Override
	public boolean canGoBack() {
		return false;
	}

	@Override
	public int getProgress() {
		return 0;
	}

	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public void setForceZoom(boolean forceZoom) {
	}

	@Override
	public void setDesktopMode(boolean desktop, boolean reload) {
	}

	@Override
	public View getProviderWebView() {
		// No backing web view exists at this level, and null tells callers there is nothing to
		// attach or inspect.
		return null;
	}

	@Override
	public void setSwipeRefresh(boolean refresh) {
	}

	@Override
	public int getSecurityLevel(){
		return 0;
	}

	@Override
	public boolean isFloatButtonTouching() {
		return false;
	}
	
}
