package config;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Set;

import pure.video.downloader.videodownloader.R;

/**
 * The remote config client: applies the bundled defaults when asked, fetches and activates the
 * remote values, follows real-time updates and reports each step to its listener.
 */
public class ConfigClient {

    public interface Listener {

        void onFetched(boolean activated);

        void onDefaultsApplied(boolean applied);

        void onConfigUpdated(Set keys);
    }

    public final Listener listener;
    public final boolean applyDefaults;
    public FirebaseRemoteConfig remoteConfig;

    public ConfigClient(Listener listener, boolean applyDefaults) {
        this.listener = listener;
        this.applyDefaults = applyDefaults;
    }

    public void start() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        if (applyDefaults) {
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                    .addOnCompleteListener(task -> listener.onDefaultsApplied(task.isSuccessful()));
        }
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> listener.onFetched(task.isSuccessful() && Boolean.TRUE.equals(task.getResult())));
        remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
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
