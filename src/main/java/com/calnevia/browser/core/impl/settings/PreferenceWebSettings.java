/*
 * Keeps browser preferences in the private SharedPreferences file "webconfig" and pushes changes
 * onto live WebView settings objects. Each IKWebSettings passed to registerSettings receives the
 * full configuration through applySettings and joins a list. Some setters then persist a value and
 * replay it onto every registered object; others only persist it for later reads. Night-mode
 * changes go instead to the VisibilityListeners registered alongside. A single shared instance is
 * created lazily by getInstance, and unregisterSettings drops objects by identity.
 */
package com.calnevia.browser.core.impl.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.WebView;

import com.calnevia.browser.core.apis.IKWebSettings;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;

import java.util.Iterator;
import java.util.LinkedList;

import app.tab.event.VisibilityListener;

import pure.video.downloader.videodownloader.R;

import app.util2.UrlUtils;
import app.util2.NetworkUtils;

public class PreferenceWebSettings implements IWebSettings{
    /**
     * Stays null until getInstance runs, so peekInstance can return null.
     */
    public static PreferenceWebSettings instance = null;
    public final Context context;
    public final SharedPreferences preferences;
    public final Resources resources;



    public final String appCacheDir;
    public final String databasesDir;
    public final String geolocationDir;

    /**
     * One editor is shared by every setter; each write uses apply(), so the value is visible to
     * the getters at once while the disk write happens in the background.
     */
    public final SharedPreferences.Editor editor;

    /**
     * Static, so it is shared by all instances. It is filled either by getDefaultUserAgent from a
     * temporary WebView or by the first applySettings call from that object's own string;
     * whichever runs first wins, and later calls reuse it.
     */
    public static String userAgentCache = null;
    /**
     * Holds the IKWebSettings of every registered page. registerSettings and unregisterSettings
     * lock on this list.
     */
    public final LinkedList webSettingsList;
    /**
     * Holds VisibilityListeners; register, unregister and setNightMode all lock on this list.
     */
    public final LinkedList listeners;
    public static PreferenceWebSettings peekInstance(){
        return instance;
    }
    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static PreferenceWebSettings getInstance(Context context){
        if (instance == null){
            instance = new PreferenceWebSettings(context);
        }
        return instance;
    }
    public PreferenceWebSettings(Context context) {
        this.context = context;
        resources = context.getResources();

        preferences = context.getSharedPreferences("webconfig", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // getDir creates each private directory if it is missing; applySettings later hands these
        // paths to every registered settings object.
        appCacheDir = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        databasesDir = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        geolocationDir = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();

        webSettingsList = new LinkedList();
        listeners = new LinkedList();
    }

    /**
     * 从userAgent字符串中去除WebView标志
     */
    public static String stripWebViewSuffix(String s) {
        // Example: "Mozilla/5.0 (Linux; Android 10; wv)" becomes "Mozilla/5.0 (Linux; Android
        // 10)". For a null input, contains throws, the exception is caught and null is returned.
        try {
            // 去除"; wv"标志
            if(s.contains("; wv")) {
                return s.replace("; wv", "");
            }
        } catch(Exception e) {

        }
        return s;
    }

    /**
     * 无痕浏览模式
     * @return
     */
    @Override
    public boolean isIncognitoMode() {
        return preferences.getBoolean("incognito_mode", false);
    }

    @Override
    public void setRememberPasswords(boolean value) {
        editor.putBoolean("remember_passwords", value).apply();
        // The value is pushed to every registered object even while incognito mode is on.
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            tmp.setSavePassword(value);
        }
    }

    @Override
    public int getUserAgentType() {
        // The default 0 selects the first entry of the user agent array.
        return preferences.getInt("user_agent", 0);
    }

    @Override
    public void setNightMode(boolean value) {
        editor.putBoolean("night_mode", value).apply();
        // Only the listeners hear about the change; registered settings objects are not touched
        // here, and applySettings can only switch dark mode on.
        synchronized (listeners){
            Iterator it = listeners.iterator();
            while (it.hasNext()){
                VisibilityListener tmp = (VisibilityListener)it.next();
                tmp.onNightModeChanged(value);
            }
        }
    }

    public boolean isNightMode(){
        return preferences.getBoolean("night_mode", false);
    }

    @Override
    public void clearSettings() {
        // Removes every key in "webconfig", so all getters fall back to their defaults; already
        // registered objects keep the values applied to them.
        editor.clear().apply();
    }

    @Override
    public void setSslWarning(int value) {
        editor.putInt("ssl_warning", value).apply();
    }

    @Override
    public void setTextSize(int size) {
        // Values outside 50 to 200 inclusive are dropped without storing or pushing anything. For
        // example, 250 leaves the old size in place.
        if (size >= 50 && size <= 200){
            editor.putInt("text_size", size).apply();
            Iterator it = webSettingsList.iterator();
            while (it.hasNext()){
                IKWebSettings tmp = (IKWebSettings)it.next();
                tmp.setTextZoom(size);
            }
        }

    }

    @Override
    public void setAdBlockHint(boolean use) {
        editor.putBoolean("ad_block_hint", use).apply();
    }

    @Override
    public void setJavaScriptEnabled(boolean use) {
        editor.putBoolean("enable_javascript", use).apply();
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            tmp.setJavaScriptEnabled(use);
        }
    }

    @Override
    public void setAcceptCookies(boolean use) {
        editor.putBoolean("accept_cookies", use).apply();
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            tmp.setAcceptCookies(use);
        }
    }

    /**
     * 不追踪
     * @param value
     */
    @Override
    public void setDoNotTrack(boolean value) {
        editor.putBoolean("do_not_track", value).apply();
    }

    @Override
    public void setUserAgentType(int userAgentType) {
        editor.putInt("user_agent", userAgentType).apply();
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            // The string is resolved again for each object, which rereads the resource array and,
            // for type 4, the database.
            tmp.setUserAgentString(getUserAgentByType(userAgentType));
        }

    }

    @Override
    public boolean isJavaScriptEnabled() {
        return preferences.getBoolean("enable_javascript", true);
    }

    @Override
    public String getHomepageUrl() {
        String url = preferences.getString("homepage_url", "");
        if(UrlUtils.isValidUrl(url)){
            return UrlUtils.normalizeUrl(url);
        }else if (!"v://newtab/".equals(url)){
            return "v://newtab/";
        } else {
            return url;
        }
    }

    @Override
    public boolean isRememberPasswords() {
        return preferences.getBoolean("remember_passwords", true);
    }

    @Override
    public void setHomepageUrl(String homeUrl) {
        editor.putString("homepage_url", homeUrl).apply();
    }

    @Override
    public void setTextForceZoom(boolean value) {
        editor.putBoolean("text_force_zoom", value).apply();
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            // The mapping is true to NORMAL and false to TEXT_AUTOSIZING, the same as in
            // applySettings.
            tmp.setLayoutAlgorithm(value ? IKWebSettings.LayoutAlgorithm.NORMAL : IKWebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
    }

    @Override
    public void setAccessLocation(int id) {
        editor.putInt("access_location", id).apply();
    }

    /**
     * 设置webview缓存策略
     * @param use
     */
    @Override
    public void setWebviewCache(boolean use) {
        editor.putBoolean("webview_cache", use).apply();
    }

    @Override
    public void setPowerAdblock(boolean use){
        editor.putBoolean("power_adblock", use).apply();
    }


    @Override
    public boolean is3rdPartyCookies() {
        return preferences.getBoolean("3rdparty_cookies", false);
    }




    @Override
    public int getAccessLocation() {
        return preferences.getInt("access_location", 0);
    }

    @Override
    public boolean isThirdApp() {
        return preferences.getBoolean("third_app", true);
    }

    @Override
    public int getSslWarning() {
        return preferences.getInt("ssl_warning", 0);
    }

    @Override
    public boolean isForceZoom() {
        return preferences.getBoolean("force_zoom", false);
    }

    @Override
    public void setPullRefresh(boolean use) {
        editor.putBoolean("pull_refresh", use).apply();
    }

    @Override
    public void set3rdPartyCookies(boolean use) {
        editor.putBoolean("3rdparty_cookies", use).apply();
    }

    @Override
    public boolean isTextForceZoom() {
        return preferences.getBoolean("text_force_zoom", false);
    }





    @Override
    public boolean isPullRefresh() {
        return preferences.getBoolean("pull_refresh", true);
    }

    @Override
    public long getAdBlockCount() {
        return preferences.getLong("ad_block_count", 0);
    }

    @Override
    public void setAdBlock(boolean use) {
        editor.putBoolean("ad_block", use).apply();
    }

    @Override
    public boolean isAcceptCookies() {
        return preferences.getBoolean("accept_cookies", true);
    }

    @Override
    public void setIncognitoMode(boolean use) {
        editor.putBoolean("incognito_mode", use).apply();
        // The stored form-data and password choices are read before the loop so that leaving
        // incognito can restore them. Entering incognito forces both off on every object.
        boolean is_save_formData = isSaveFormData();
        boolean is_remember_passwords = isRememberPasswords();
        Iterator it = webSettingsList.iterator();
        IKWebSettings webSettings;
        while (it.hasNext()){
            webSettings = ((IKWebSettings)it.next());
            webSettings.setPrivateBrowsing(use);
            if(use){
                webSettings.setSaveFormData(false);
                webSettings.setSavePassword(false);
            }else{
                webSettings.setSaveFormData(is_save_formData);
                webSettings.setSavePassword(is_remember_passwords);
            }
        }

    }

    @Override
    public void setSaveFormData(boolean use) {
        // The key is spelled "save_fromdata"; changing it would orphan values already stored. The
        // value is pushed even while incognito is on.
        editor.putBoolean("save_fromdata", use).apply();
        Iterator it = webSettingsList.iterator();
        while (it.hasNext()){
            IKWebSettings tmp = (IKWebSettings)it.next();
            tmp.setSaveFormData(use);
        }
    }

    @Override
    public boolean isPowerAdblock() {
        return preferences.getBoolean("power_adblock", false);
    }

    @Override
    public void setForceZoom(boolean use) {
        editor.putBoolean("force_zoom", use).apply();
    }

    @Override
    public void setThirdApp(boolean use) {
        editor.putBoolean("third_app", use).apply();
    }







    @Override
    public boolean isAdBlockHint() {
        return preferences.getBoolean("ad_block_hint", true);
    }


    @Override
    public int getTextSize() {
        int size = preferences.getInt("text_size", 100);
        // A stored size outside 50 to 200 reads back as 100.
        return (size >= 50 && size <= 200) ? size : 100;
    }

    @Override
    public boolean isAdBlock() {
        return preferences.getBoolean("ad_block", true);
    }

    @Override
    public void setAdBlockCount(long count) {
        editor.putLong("ad_block_count", count).apply();
    }



    @Override
    public boolean isSaveFormData() {
        return preferences.getBoolean("save_fromdata", true);
    }

    @Override
    public String getUserAgent() {
        return getUserAgentByType(getUserAgentType());
    }

    public final String getUserAgentByType(int type) {
        final String[] values = resources.getStringArray(R.array.ua_value_array);
        // An out-of-range type gives "", which falls through to the default user agent.
        String userAgent = (type >= 0 && type < values.length) ? values[type] : "";

        // Type 4 is replaced by the database's selected agent when there is one; otherwise the
        // array's own entry at index 4, if any, is kept.
        if (type == 4) {
            UserAgent useragent = BrowserDatabaseManager.getInstance().getSelectedUserAgent();
            if(useragent != null)
                userAgent = useragent.getValue();
        }
        // The default may be null if nothing has filled the cache yet and the WebView probe fails.
        return TextUtils.isEmpty(userAgent) ? getDefaultUserAgent() : userAgent;
    }

    @Override
    public boolean isWebviewCache() {
        // With no stored value, the cache defaults to on only for devices with at least 4 GiB of
        // memory.
        return preferences.getBoolean("webview_cache", hasLargeMemory());
    }

    @Override
    public String getDefaultUserAgent() {
        // Creation failures are swallowed and leave the cache null, so the next call tries again.
        if (userAgentCache == null)
            try {
                WebView webview = new WebView(context);
                final String s = webview.getSettings().getUserAgentString();
                if (!TextUtils.isEmpty(s)) userAgentCache = s;
                webview.destroy();
            } catch (Exception e) {
            }
        return userAgentCache;
    }

    @Override
    public boolean isDoNotTrack() {
        return preferences.getBoolean("do_not_track", false);
    }



    /**
     * 获取是否是大内存设备
     */
    public final boolean hasLargeMemory() {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // 4L * 1024 * 1024 * 1024 = 4,294,967,296 bytes. Long arithmetic avoids int overflow,
            // and any lower reported total returns false.
            if (info.totalMem >= 4L * 1024L * 1024L * 1024L) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public BlockImageMode getBlockImageMode() {
        final int n = preferences.getInt("load_images", BlockImageMode.Default.ordinal());
        // Example: a stored 2 gives BlockImageMobileNet, while 5 or -1 gives Default.
        return (n < BlockImageMode.Default.ordinal() || n > BlockImageMode.BlockImageMobileNet.ordinal()) ? BlockImageMode.Default : BlockImageMode.values()[n];
    }

    /**
     * 获取桌面版UA
     */
    public String getDesktopUserAgent() {
        final String[] values = resources.getStringArray(R.array.ua_value_array);
        // The desktop agent is only returned when the array has exactly four entries, taking index
        // 3; otherwise it returns "".
        return values.length == 4 ? values[3] : "";
    }

    public int getOpenLinkMode() {
        // The default 1 means links open in a new tab, which enables multiple windows in
        // applySettings.
        return preferences.getInt("open_link", 1);
    }

    public final void applySettings(IKWebSettings s) {
        if (userAgentCache == null) {
           userAgentCache = s.getUserAgentString();
            userAgentCache = stripWebViewSuffix(userAgentCache);
        }
        s.setJavaScriptEnabled(isJavaScriptEnabled());
        s.setSupportZoom(true);
        s.setUserAgentString(getUserAgentByType(getUserAgentType()));
        s.setLayoutAlgorithm(isTextForceZoom() ? IKWebSettings.LayoutAlgorithm.NORMAL : IKWebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportMultipleWindows(isOpenLinkInNewTab());
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDefaultTextEncodingName("UTF-8");
        s.setMinimumFontSize(8);
        s.setMinimumLogicalFontSize(8);
        s.setLoadsImagesAutomatically(true);
        s.setTextZoom(getTextSize());
        s.setAcceptCookies(isAcceptCookies());
        s.setBlockNetworkImage(shouldBlockImages());

        // Private browsing on the object, or app-wide incognito mode, forces form saving and
        // password saving off regardless of the stored choices.
        if(!s.isPrivateBrowsing() && !isIncognitoMode()){
            s.setSaveFormData(isSaveFormData());
            s.setSavePassword(isRememberPasswords());
        }else{
            s.setSaveFormData(false);
            s.setSavePassword(false);
        }
        s.setAppCacheEnabled(true);

        s.setDatabaseEnabled(false);
        s.setDomStorageEnabled(true);
        s.setAppCachePath(appCacheDir);
        s.setDatabasePath(databasesDir);
        s.setGeolocationDatabasePath(geolocationDir);
        s.setGeolocationEnabled(true);
        s.setAllowFileAccess(true);
        s.setAllowContentAccess(true);
        // Dark mode is only ever switched on here and is never turned off.
        if (isNightMode() && s.isDarkModeSupported()) {
            s.setDarkMode(true);
        }
    }

    /**
     * 注册浏览器设置
     * @param webSettings
     */
    public void registerSettings(IKWebSettings webSettings, VisibilityListener visibilityListener ){

        // Applying and adding under one lock means the object is fully configured before it enters
        // the list.
        synchronized (webSettingsList) {
            applySettings(webSettings);
            webSettingsList.add(webSettings);
        }
        // A null listener is allowed; then only the settings object is registered.
        if(visibilityListener!=null)
            synchronized (listeners){
                listeners.add(visibilityListener);
            }
    }

    public final boolean shouldBlockImages() {
        final BlockImageMode mode = getBlockImageMode();
        if (mode == BlockImageMode.Default) return false;
        if (mode == BlockImageMode.BlockImage) return true;
        if (mode == BlockImageMode.BlockImageMobileNet) {
            // Whether Wi-Fi is connected is checked only when settings are applied, so a later
            // network change is not reflected until the next apply.
            return !NetworkUtils.isWifiConnected(context);
        }
        return false;
    }

    public boolean isBlockPopupWindow() {
        return preferences.getBoolean("block_popup_window", false);
    }

    public final boolean isOpenLinkInNewTab() {
        // Any mode other than 1 keeps links in the same tab.
        return 1 == getOpenLinkMode();
    }

    public boolean isResourcesSniffer() {
        return preferences.getBoolean("resources_sniffer", true);
    }
    public void unregisterSettings(IKWebSettings webSettings, VisibilityListener visibilityListener){
        synchronized (webSettingsList) {
            Iterator it = webSettingsList.iterator();
            IKWebSettings tmp;
            while (it.hasNext()){
                tmp = (IKWebSettings)it.next();
                // The match is by reference and only the first occurrence is removed; an object
                // that was never registered leaves the list unchanged.
                if (tmp == webSettings){
                    it.remove();
                    break;
                }
            }
        }
        if(visibilityListener!=null)
            synchronized (listeners){
                Iterator it = listeners.iterator();
                VisibilityListener tmp;
                while (it.hasNext()){
                    tmp = (VisibilityListener)it.next();
                    // The listener is matched by reference and removed once, in the same way as
                    // the settings object.
                    if (tmp == visibilityListener){
                        it.remove();
                        break;
                    }
                }
            }
    }


}
