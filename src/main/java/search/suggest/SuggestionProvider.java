package search.suggest;

import android.text.TextUtils;

import app.ui.UiSettings;

/**
 * Asynchronous suggestion source. In the providers shown, cancel stops the pending request and
 * drops the callback.
 */
public interface SuggestionProvider {
    void suggest(String query, SuggestionCallback listener);
    void cancel();

    /**
     * The suggestion host setting when one is set, else the provider's own host.
     */
    static String resolveHost(String defaultHost) {
        String host = UiSettings.getInstance().getSuggestionHost();
        return TextUtils.isEmpty(host) ? defaultHost : host;
    }
}
