package com.calnevia.browser;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import app.ads2.AdConfigManager;
import app.billing.BillingManager;
import app.config.RemoteConfigManager;
import app.di.ServiceLocator;
import app.download3.DownloadHelper;
import app.log.CrashReporter;
import app.res.AppComponents;
import app.ui.UiSettings;
import app.util2.BrowserIntents;

import logging.AppLogger;

public class PureApplication extends MultiDexApplication {

    /**
     * Only modes 1 and 2 are applied; any other value keeps the current default.
     */
    public final void applyNightMode() {
        int nightMode = ServiceLocator.getInstance().getPrefsStore().getUiMode();
        switch (nightMode) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Start of the timing reported in the final log line.
        long startTime = System.currentTimeMillis();
        CrashReporter.initCrashReporting(this);
        BrowserIntents.initAction(this);

        UiSettings.init(this);

        // The remote config hands a saved splash entry to AdConfigManager at once, and the
        // app-open ad it builds needs the Application, so AdConfigManager is set up first.
        AdConfigManager.getInstance().init(this);
        // The stores that ServiceLocator builds read the remote config, so it starts first.
        RemoteConfigManager.getInstance().init(this);

        // Must be initialized before applyNightMode reads its options.
        ServiceLocator.init(this);

        AppComponents.init(this);

        DownloadHelper.initDownloadSdk(this);

        BillingManager.getInstance().init(this);

        //初始化暗夜模式
        applyNightMode();

        // Logs how many milliseconds application startup took.
        AppLogger.log("app init time=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * These overrides only call super and add no behaviour.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
