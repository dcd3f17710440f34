/*
 * Declares the contract for reading and changing per-browser web settings: content loading,
 * caching, zoom and fonts, user agent, privacy toggles, ad and image blocking, home page and
 * download thread count. It holds only abstract methods and one enum, so every behavior, default
 * and stored value comes from its implementers.
 */
package com.vs.browser.core.impl.settings;

public interface IWebSettings {

	/**
	 * Named image-blocking modes; nothing else in this interface uses the enum, since
	 * getBlockImageMode returns a plain int.
	 */
	enum BlockImageMode {
		Default, BlockImage, BlockImageMobileNet
	}

	public void setAllowFileAccess(boolean allowFileAccess);

	public void setImagesEnabled(boolean imagesEnabled);

	public void setLoadsImagesAutomatically(boolean loadsImagesAutomatically);

	public void setDomStorageEnabled(boolean domStorageEnabled);

	public int getMinFontSize();

	public void clearCache();

	public void setCacheEnabled(boolean cacheEnabled);

	public void setSaveFormData(boolean saveFormData);

	/**
	 * Both setCacheMode and setMixedContentMode take raw int codes, and the interface defines no
	 * constants for them, so the implementation decides which values are valid.
	 */
	public void setCacheMode(int mode);

	public void setMixedContentMode(int  mode);

	public boolean isSafeBrowsingEnabled();

	public void setUseWideViewPort(boolean useWideViewPort);

	public void setSupportZoom(boolean supportZoom);

	public boolean isPopupsBlocked();

	public boolean isJavaScriptEnabled();
	
	public boolean isNightMode();
	
	public void setNightMode(boolean nightmode);

	public long getCacheSize();

	public void setJavaScriptCanOpenWindows(boolean openLink);

	public void setFontSize(int fontSize);

	public boolean isFullscreen();
	
	public void setDisplayZoomControls(boolean displayZZOOM);
	
	public void setBuiltInZoomControls(boolean  builtInZoomControls);

	public void setUserAgentMobile(boolean b);
	
	public String getUserAgent();

	public void setAdBlockEnabled(boolean enable);

	public boolean isAdBlockEnabled();

	public boolean isImageBlocked();

	public boolean isDoNotTrack();

	public void setDoNotTrack(boolean doNotTrack);

	public boolean isCookieEnabled();

	public void setUserAgentString(String userAgent);

	public String getHomePage();

	public void setHomePage(String homePage);

	public void setPrivateMode(boolean privateMode);

	public void setDownloadThreads(int downloadThreads);

	public int getDownloadThreads();

	public void setFullscreen(boolean fullscreen);

	int getTextZoomLevel();

	void setMaxCacheSize(long maxCacheSize);

	boolean isPrivateMode();

	boolean isHardwareAccelerated();

	boolean isAutoPlayEnabled();

	boolean isPasswordSaveEnabled();

	boolean isFileAccessAllowed();

	boolean isDomStorageEnabled();

	int getBlockImageMode();
	
}
