/*
 * Keeps a form description and a preloaded form, and uses them to load and show consent forms.
 * Each operation builds a fresh loader from the provider and the stored zzbs. OooO0Oo must be
 * called with a non-null description before any load can start. OooO0OO preloads a form into
 * OooO0Oo, and OooO0o0 shows that form. After showing it, OooO0o0 schedules a new preload, so the
 * two methods share state only through the two atomic references.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manage the loading and showing of the form.
 *
 * <p>It also stores the preloaded form for future showing.
 */
public final class zzbq {

  /**
   * The result of zzb() is cast to zzay, so this provider must yield a zzay.
   */
  public final zztm OooO00o;

  public final Executor OooO0O0;

  /**
   * Holds the description from which loaders are built; null means no load can start.
   */
  public final AtomicReference<zzbs> OooO0OO = new AtomicReference<>();

  /**
   * Holds the last form delivered by a preload; stays null until the first preload succeeds.
   */
  public final AtomicReference<ConsentForm> OooO0Oo = new AtomicReference<>();

  public zzbq(final zztm builderProvider, final Executor executor) {
    this.OooO00o = builderProvider;
    this.OooO0O0 = executor;
  }

  /**
   * Loads a form for the caller without storing it; forceLoad is copied onto this loader's OooOOO
   * before loading starts.
   */
  public final void OooO0O0(
      final UserMessagingPlatform.OnConsentFormLoadSuccessListener loadSuccessListener,
      final UserMessagingPlatform.OnConsentFormLoadFailureListener loadFailureListener,
      final boolean forceLoad) {
    zzcz.OooO00o();
    final zzbs formBuilder = this.OooO0OO.get();
    // With no description set, failure is reported at once with code 3 and no loader is built.
    if (formBuilder == null) {
      loadFailureListener.onConsentFormLoadFailure(
          new zzg(3, "No available form can be built.").zza());
      return;
    }
    // A new loader on each call means the flag set next affects this load only.
    final zzbe loader = ((zzay) this.OooO00o.zzb()).OooO00o(formBuilder).zzb().zza();
    loader.OooOOO = forceLoad;
    loader.OooO0o(loadSuccessListener, loadFailureListener);
  }

  public final void OooO0OO() {
    final zzbs formBuilder = this.OooO0OO.get();
    if (formBuilder == null) {
      // With no description, preloading does nothing and reports nothing.
      return;
    }
    final zzbe loader = ((zzay) this.OooO00o.zzb()).OooO00o(formBuilder).zzb().zza();
    loader.OooOOO0 = true;
    // Loading runs on zzcz's handler; success stores the form in OooO0Oo, and failure goes to a
    // new zzbi.
    zzcz.OooO00o.post(() -> loader.OooO0o(this.OooO0Oo::set, new zzbi()));
  }

  public final void OooO0Oo(final zzbs formBuilder) {
    this.OooO0OO.set(formBuilder);
  }

  public final boolean OooO0o() {
    return this.OooO0OO.get() != null;
  }

  /**
   * The checks run in a fixed order, and every early exit reports through a task posted with the
   * dismiss listener rather than a direct call.
   */
  public final void OooO0o0(
      final Activity activity, final ConsentForm.OnConsentFormDismissedListener dismissListener) {
    zzcz.OooO00o();
    final zzj consentInformation = zza.OooO00o(activity).OooO0O0();
    if (consentInformation == null) {
      zzcz.OooO00o.post(new zzbj(dismissListener));
      return;
    }
    // An unavailable form with options still required also triggers
    // consentInformation.OooO00o(activity) after the notice is posted.
    if (!consentInformation.isConsentFormAvailable()
        && consentInformation.getPrivacyOptionsRequirementStatus()
            != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
      zzcz.OooO00o.post(new zzbk(dismissListener));
      consentInformation.OooO00o(activity);
      return;
    }
    if (consentInformation.getPrivacyOptionsRequirementStatus()
        == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
      zzcz.OooO00o.post(new zzbl(dismissListener));
      return;
    }
    final ConsentForm loadedForm = this.OooO0Oo.get();
    // If no preload has delivered a form yet, the listener gets the error built by zzbm.
    if (loadedForm == null) {
      zzcz.OooO00o.post(new zzbm(dismissListener));
      return;
    }
    loadedForm.show(activity, dismissListener);
    // Preloading again after the show means a later call finds a form instead of reaching the zzbm
    // branch.
    this.OooO0O0.execute(this::OooO0OO);
  }
}
