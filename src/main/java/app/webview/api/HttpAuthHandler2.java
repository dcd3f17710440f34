/*
 * HTTP authentication prompt: proceed with credentials, cancel, or read the username and password.
 */
package app.webview.api;

public interface HttpAuthHandler2 {
    void proceed(String username, String password);

    String getUsername();
    String getPassword();
    void cancel();
}
