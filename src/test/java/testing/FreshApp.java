package testing;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import app.config.RemoteConfigManager;
import app.di.ServiceLocator;
import app.download3.DownloadHelper;
import app.res.AppComponents;
import app.util2.BrowserIntents;
import app.ui.UiSettings;

/**
 * Builds the app's process-wide holders on this test's Application, as PureApplication.onCreate
 * does; each keeps its first context, so the ones of an earlier test are dropped first.
 */
public final class FreshApp {

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        UiSettings.instance = null;
        UiSettings.init(app);
        FirebaseApp.initializeApp(app);
        RemoteConfigManager.getInstance().init(app);
        ServiceLocator.INSTANCE = null;
        ServiceLocator.init(app);
        BrowserDatabaseManager.instance = null;
        PreferenceWebSettings.instance = null;
        AppComponents.instance = null;
        AppComponents.init(app);
        DownloadHelper.initDownloadSdk(app);
        BrowserIntents.initAction(app);
        // The fresh settings follow the system; a screen built under another default would be
        // recreated by its own onCreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        return app;
    }
}
