package app.shared.browser.core.script.inject.rules;

import android.net.Uri;

import com.calnevia.browser.core.db.BrowserDatabaseService;
import com.calnevia.browser.core.db.JavaScript;

import java.util.List;

import app.webview.api.WebViewController;

/**
 * Runs the user's enabled scripts (Settings > JavaScript) on the pages of their domain and the
 * domain's subdomains. The enabled scripts are read from the database on first use and again on
 * each reload(), which the script list calls after every change.
 */
public class ScriptInjector {

    public static ScriptInjector instance;

    public List<JavaScript> scripts;

    public static ScriptInjector getInstance() {
        if (instance == null) {
            instance = new ScriptInjector();
        }
        return instance;
    }

    public void reload() {
        scripts = BrowserDatabaseService.getInstance().getAllEnableJavaScripts();
    }

    /**
     * Runs each matching script at once in the tab's current page.
     */
    public void inject(WebViewController tab, String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        if (scripts == null) {
            reload();
        }
        for (JavaScript script : scripts) {
            if (host.equals(script.getDomain()) || host.endsWith("." + script.getDomain())) {
                tab.runScriptEx(script.getValue(), true, false, null);
            }
        }
    }
}
