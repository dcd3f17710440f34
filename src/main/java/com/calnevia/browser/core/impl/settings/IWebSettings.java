/*
 * Declares the browser settings contract: boolean switches, numeric modes, the homepage, the user
 * agent and an ad-block counter, each read through a getter and most changed through a matching
 * setter. PreferenceWebSettings implements it on top of SharedPreferences.
 */
package com.calnevia.browser.core.impl.settings;

/**
 * 浏览器设置接口
 */

public interface IWebSettings {

    /**
     * Declaration order matters: PreferenceWebSettings stores the ordinal under "load_images" and
     * maps any out-of-range value back to Default.
     */
    enum BlockImageMode {
        Default,
        BlockImage,
        BlockImageMobileNet
    }


    boolean isRememberPasswords() ;

    void setRememberPasswords(boolean use);


    /**
     * 广告拦截
     * @return
     */

    boolean isAdBlock() ;

    void setAdBlock(boolean use) ;

    boolean isAdBlockHint() ;
    void setAdBlockHint(boolean use);


    /**
     * 无痕浏览模式
     * @return
     */

    boolean isIncognitoMode() ;

    void setIncognitoMode(boolean use);

    /**
     * 是否保存表单数据
     * @return
     */

    boolean isSaveFormData() ;

    void setSaveFormData(boolean use) ;

    /**
     * JavaScript权限
     * @return
     */
    boolean isJavaScriptEnabled();

    void setJavaScriptEnabled(boolean use) ;


    /**
     * Web缓存策略
     * @return
     */

    boolean isWebviewCache() ;

    void setWebviewCache(boolean use) ;


    /**
     * The id is stored and returned as given, with no range check in PreferenceWebSettings.
     */
    int getAccessLocation() ;
    void setAccessLocation(int id)    ;

    /**
     * Cookie策略
     * @return
     */

    boolean isAcceptCookies() ;

    void setAcceptCookies(boolean use);

    /**
     * Cookie策略(第三方)
     * @return
     */

    boolean is3rdPartyCookies();

    void set3rdPartyCookies(boolean use) ;

    /**
     * 网页默认首页地址
     * @return
     */

    String getHomepageUrl() ;

    void setHomepageUrl(String homeUrl);

    /**
     * 文本缩放
     * @return
     */

    int getTextSize() ;

    /**
     * PreferenceWebSettings ignores sizes outside 50 to 200.
     */
    void setTextSize(int size);

    boolean isDoNotTrack();

    /**
     * 不追踪
     */
    void setDoNotTrack(boolean use);

    /**
     * 是否是文本强制缩放
     * @return
     */

    boolean isTextForceZoom() ;

    void setTextForceZoom(boolean use);

    /**
     * 是否是强制缩放
     * @return
     */

    boolean isForceZoom() ;

    void setForceZoom(boolean use);

    /**
     * 拉动刷新
     */
    boolean isPullRefresh();

    void setPullRefresh(boolean use);

    /**
     * UA
     * @return
     */

    int getUserAgentType() ;


    /**
     * The type is an index into the user agent string array; PreferenceWebSettings treats type 4
     * as the entry selected in the database.
     */
    void setUserAgentType(int userAgentType) ;


    /**
     * 清除设置
     */
    void clearSettings();
    long getAdBlockCount() ;

    void setAdBlockCount(long count) ;


    /**
     * 证书设置
     */
    int getSslWarning() ;


    void setSslWarning(int sslWarning);

    void setPowerAdblock(boolean use);
    boolean isPowerAdblock();

    /**
     * There is no matching getter here; isNightMode exists only on PreferenceWebSettings.
     */
    void setNightMode(boolean use);
    boolean isThirdApp();
    void setThirdApp(boolean use);
    /**
     * May return null when no engine user agent could be read.
     */
    String getDefaultUserAgent();

    /**
     * The user agent the pages use: the chosen type's, or the default.
     */
    String getUserAgent();
}
