package testing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.BrowserDatabaseService;
import com.calnevia.browser.core.impl.settings.PreferenceWebSettings;
import com.google.firebase.FirebaseApp;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import app.config.RemoteConfigManager;
import app.di.ServiceLocator;
import app.download3.DownloadHelper;
import app.res.AppComponents;
import app.shared.browser.core.script.inject.rules.ScriptInjector;
import app.util2.BrowserIntents;
import events.DataChangeNotifier;
import app.ui.UiSettings;

/**
 * Builds the app's process-wide holders on this test's Application, as PureApplication.onCreate
 * does; each keeps its first context, so the ones of an earlier test are dropped first.
 */
public final class FreshApp {

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // An intent that no declared activity matches fails to start, as on a device, which has
        // these other apps too.
        shadowOf(app).checkActivities(true);
        otherApp(app, "android/.Chooser", new IntentFilter(Intent.ACTION_CHOOSER));
        otherApp(app, "org.robolectric.permissioncontroller/.Grant", // Robolectric's permission controller
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        otherApp(app, "com.android.vending/.Details", viewOf("market"));
        IntentFilter mail = viewOf("mailto");
        mail.addAction(Intent.ACTION_SENDTO);
        otherApp(app, "com.mail/.Compose", mail);
        for (String type : new String[]{"video/*", "audio/*", "image/*"}) {
            otherApp(app, "com.gallery/.Viewer", IntentFilter.create(Intent.ACTION_VIEW, type));
        }
        UiSettings.instance = null;
        UiSettings.init(app);
        FirebaseApp.initializeApp(app);
        RemoteConfigManager.getInstance().init(app);
        ServiceLocator.INSTANCE = null;
        ServiceLocator.init(app);
        BrowserDatabaseManager.instance = null;
        DataChangeNotifier.instance = null;
        BrowserDatabaseService.instance = null;
        ScriptInjector.instance = null;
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

    private static IntentFilter viewOf(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        return filter;
    }

    private static void otherApp(Application app, String component, IntentFilter filter) {
        ComponentName name = ComponentName.unflattenFromString(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
    }
}
