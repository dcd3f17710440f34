/*
 * Starts the AppLovin SDK with user consent granted and MAX as the mediation provider, using the
 * static initialized flag to skip later calls.
 */
package app.ads3;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public abstract class AppLovinInitializer {

    public static boolean initialized;

    public static void initialize2(Context context) {
        // The flag is set only by the SDK's completion callback, so a call made before that
        // callback fires initializes again.
        if (initialized) {
            return;
        }

        AppLovinPrivacySettings.setHasUserConsent(true);

        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY")
                .setMediationProvider("max").build();
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.initialize(initConfig, appLovinSdkConfiguration -> initialized = true);
    }
}
