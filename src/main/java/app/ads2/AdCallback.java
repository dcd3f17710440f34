/*
 * Single-method callback run once an app-open ad flow finishes.
 */
package app.ads2;

public interface AdCallback {

    void onComplete();
}
