/*
 * Contract for reading and writing browser UI preferences such as language, theme mode, search
 * engine, toolbar and privacy flags; UiSettingsStore implements it over SharedPreferences.
 */
package app.settings.store;

public interface UiSettings {
    void setAppLanguage(String language);

    void setClearHistoryOnExit(boolean enabled);

    void setUiMode(int mode);

    void setNightMode(boolean enabled);

    void clearSettings();

    /**
     * Sets the launch state that isFreshInstall reports, so callers run it before asking that.
     */
    void checkVersionUpgrade();

    void setAgreeGdpr(boolean agreed);

    Integer[] getClearDataSelects();

    boolean isHomeAdEnabled();

    boolean isAutoHideToolbar();

    void setRestoreTabOnStart(boolean enabled);

    boolean isCardMostVisit();

    boolean isRestoreTabOnStart();

    void setVip(boolean vip);

    void setClearDataSelects(Integer[] selects);

    void setNotificationRemind(boolean enabled);

    boolean isFreshInstall();

    boolean isAgreeGdpr();

    boolean isVip();

    String getPassword();

    void setSearchEngine(String engine);

    void setCardMostVisit(boolean enabled);

    boolean isClearHistoryOnExit();

    void setPassword(String password);

    /**
     * Mode value as read by UiModeUtils.shouldUseDarkMode: 0 system, 1 light, 2 dark.
     */
    int getUiMode();

    boolean isNotificationRemind();

    String getSearchEngine();

    boolean isNightMode();

    void setAutoHideToolbar(boolean enabled);

    String getAppLanguage();
}
