package config;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Set;

import pure.video.downloader.videodownloader.R;

/**
 * Remote config client over Firebase Remote Config. Values are read by key; the listener hears
 * when the in-app defaults were applied, when a fetch was activated and which keys a real-time
 * update changed.
 */
public class ConfigClient {

    public interface Listener {
        void onFetched(boolean activated);

        void onDefaultsApplied(boolean applied);

        void onConfigUpdated(Set keys);
    }

    public final Listener listener;
    /** Whether start applies the in-app defaults (remote_config_defaults) first. */
    public final boolean applyDefaults;
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigClient(Listener listener, boolean applyDefaults) {
        this.listener = listener;
        this.applyDefaults = applyDefaults;
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void start() {
        if (applyDefaults) {
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                    .addOnCompleteListener(task -> listener.onDefaultsApplied(task.isSuccessful()));
        }
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> listener.onFetched(task.isSuccessful() && Boolean.TRUE.equals(task.getResult())));
        remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                // Updated values reach getString only once activated.
                remoteConfig.activate().addOnCompleteListener(task -> listener.onConfigUpdated(configUpdate.getUpdatedKeys()));
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
            }
        });
    }

    public String getString(String key) {
        return remoteConfig.getString(key);
    }
}
