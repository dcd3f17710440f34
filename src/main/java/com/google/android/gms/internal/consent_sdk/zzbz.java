/*
 * Wraps the Application but routes system-service lookups and activity launches to the current
 * activity whenever one is set. While no activity is set, both fall back to the application.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

/** Context wrapper that delegates to the current activity when one is set. */
public final class zzbz extends ContextWrapper {
  /**
   * Null until OooO00o is called; setting null restores the application fallbacks.
   */
  public Activity OooO00o;

  public zzbz(Application application) {
    super(application);
  }

  @Override
  public final Object getSystemService(final String serviceName) {
    Activity activity = this.OooO00o;
    if (activity != null) {
      return activity.getSystemService(serviceName);
    }
    return super.getSystemService(serviceName);
  }

  @Override
  public final void startActivity(Intent intent) {
    Activity activity = this.OooO00o;
    if (activity != null) {
      activity.startActivity(intent);
    } else {
      // A launch from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; setFlags replaces any
      // flags the caller set.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      super.startActivity(intent);
    }
  }

  /** Set the current activity. */
  public final void OooO00o(Activity activity) {
    this.OooO00o = activity;
  }
}
