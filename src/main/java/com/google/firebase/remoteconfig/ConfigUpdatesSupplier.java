/*
 * Provider whose invoke passes the stored registration to
 * RemoteConfigKt$configUpdates$1.removeRegistration and returns the result.
 */
package com.google.firebase.remoteconfig;

import functions.Provider;

public final class ConfigUpdatesSupplier implements Provider {
   public final ConfigUpdateListenerRegistration registration;

   public ConfigUpdatesSupplier(ConfigUpdateListenerRegistration registration) {
      this.registration = registration;
   }

   @Override
   public final Object invoke() {
      return RemoteConfigKt$configUpdates$1.removeRegistration(this.registration);
   }
}
