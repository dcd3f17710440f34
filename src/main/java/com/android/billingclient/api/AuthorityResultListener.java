/*
 * Callback interface whose one method, onResult, is handed an AuthorityUtils value.
 */
package com.android.billingclient.api;

public interface AuthorityResultListener {
    public void onResult(AuthorityUtils authResult);
}
