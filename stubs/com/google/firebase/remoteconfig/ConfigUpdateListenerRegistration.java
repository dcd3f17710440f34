// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration (Firebase Remote
// Config, not served here).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
