package com.vs.browser;

import OooO0O0.OooO0O0.OooOOOo.OooO0OO_2;

import app.browser.feature.service.ServiceRegistry;
import app.browser.feature.data.AdblockDataManager;
import app.browser.feature.engine.BrowserInstance;
import app.browser.feature.io.files.FileStore;
import app.browser.feature.startup.StartupManager;
import app.browser.common.util.ContextManager;
import app.browser.common.analytics.UsageTracker;

import androidx.multidex.MultiDexApplication;

import com.calnevia.browser.sdl.SDL;

public class PureApplication extends MultiDexApplication {

    /**
     * Only modes 1 and 2 are applied; any other value keeps the current default.
     */
    public final void applyNightMode() {
        int nightMode = AdblockDataManager.getInstance().getOptions().getNightMode();
        switch (nightMode) {
            case 1:
                OooO0OO_2.Oooo000(1);
                break;
            case 2:
                OooO0OO_2.Oooo000(2);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Start of the timing reported in the final log line.
        long startTime = System.currentTimeMillis();
        app.browser.common.log.Logger.init();
        StartupManager.getInstance().init(this);

        ContextManager.getInstance().init(this);

        UsageTracker.init(getApplicationContext());
        SDL.init(getApplicationContext(),"");

        app.browser.feature.config.AppConfig.getInstance().init(getApplicationContext());

        // Must be initialized before applyNightMode reads its options.
        AdblockDataManager.init(this);

        BrowserInstance.init(this);

        app.browser.common.util.AppContext.init(this);
        FileStore.init(this);

        ServiceRegistry.getInstance().init(this);
        app.shared.ads.manager.AdManager.getInstance().init(this);
        // The ad config comes from AppConfig, which is initialized earlier in this method.
        app.shared.ads.manager.AdManager.getInstance().setAdConfig(app.browser.feature.config.AppConfig.getInstance().getAdConfig());

        app.browser.feature.engine.core.state.store.StateStore.getInstance().load();

        //初始化暗夜模式
        applyNightMode();

        // Logs how many milliseconds application startup took.
        app.browser.common.log.Logger.d("app init time=%d", System.currentTimeMillis() - startTime);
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
