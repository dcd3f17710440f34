// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase Remote Config, not served
// here).
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
