/*
 * Activity lifecycle watcher, registered on the Application, that keeps a zzbe loader's form (the
 * object from zzbe.OooO0O0) attached to a live activity. When any activity is created while the
 * loader's OooOOO0 flag is set, the form is moved to that activity. The watcher stored in the
 * loader is swapped for one bound to the new activity, and the form is shown. When the watched
 * activity is destroyed, the watcher either dismisses the form for a configuration change or
 * reports error code 3 to the loader.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

public final class OooOo00 implements Application.ActivityLifecycleCallbacks {
    public final Activity OooOo;
    public final zzbe OooOoO0;

    public OooOo00(zzbe loader, Activity activity) {
        Objects.requireNonNull(loader);
        this.OooOoO0 = loader;
        this.OooOo = activity;
    }

    public static void OooO00o(OooOo00 watcher) {
        watcher.OooO0O0();
    }

    public final void OooO0O0() {
        // Unregisters from the Application that zzbe.OooO00o returns for the loader.
        zzbe.OooO00o(this.OooOoO0).unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        zzbe loader = this.OooOoO0;
        if (zzbe.OooO0O0(loader) != null && loader.OooOOO0) {
            zzbe.OooO0O0(loader).setOwnerActivity(activity);
            if (zzbe.OooO0Oo(loader) != null) {
                zzbe.OooO0Oo(loader).OooO00o(activity);
            }
            // The stored watcher is taken and cleared atomically. If none was stored, the slot
            // stays empty and no new watcher is registered.
            OooOo00 previous = (OooOo00) zzbe.OooO0o0(loader).getAndSet((Object) null);
            if (previous != null) {
                // The old watcher is unregistered before the new one is registered, so the old one
                // stops receiving callbacks.
                previous.OooO0O0();
                OooOo00 watcher = new OooOo00(loader, activity);
                zzbe.OooO00o(loader).registerActivityLifecycleCallbacks(watcher);
                zzbe.OooO0o0(loader).set(watcher);
            }
            if (zzbe.OooO0O0(loader) != null) {
                zzbe.OooO0O0(loader).show();
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity == this.OooOo) {
            // During a configuration change the form is only dismissed, and onActivityCreated for
            // the recreated activity can show it again.
            if (activity.isChangingConfigurations()) {
                zzbe loader = this.OooOoO0;
                if (loader.OooOOO0 && zzbe.OooO0O0(loader) != null) {
                    zzbe.OooO0O0(loader).dismiss();
                    return;
                }
            }
            // Any other destruction of the watched activity reports a zzg with code 3 to the
            // loader through OooO0oo.
            this.OooOoO0.OooO0oo(new zzg(3, "Activity is destroyed."));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
