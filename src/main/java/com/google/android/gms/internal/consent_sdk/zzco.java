/*
 * Each call to OooO00o builds one zzif log record. The record holds an event with the given
 * decision, optional source and timestamp, then the manifest application ID, SDK details, device
 * details and package details. It also carries comma-separated IDs from the default shared
 * preferences and the build time. SDK and device details are computed once and cached in fields.
 * The application ID and package details are cached only once a lookup succeeds, so failed lookups
 * repeat on later calls.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/** Builds UMP log events carrying app, SDK and device details. */
public final class zzco {

  public zzha OooO0O0;

  public zzgw OooO0Oo;

  public zzgt OooO0OO = null;

  /**
   * Stays null, and the meta-data is read again on the next call, until the key is found.
   */
  public String OooO0o0 = null;

  public final Application OooO00o;

  public zzco(Application application) {
    this.OooO00o = application;
  }

  public final zzif OooO00o(int decision, String source, long timestamp) {
    zzid logBuilder = zzif.OooOo0();
    zzgu eventBuilder = zzhc.OooOo0();
    zzgx tsBuilder = zzgy.OooOo0();
    tsBuilder.OooOO0O(decision);
    if (source != null) {
      tsBuilder.OooO0oo(source);
    }
    // Zero or negative timestamps are left unset rather than recorded.
    if (timestamp > 0) {
      tsBuilder.OooOO0(timestamp);
    }
    eventBuilder.OooOOO0((zzgy) tsBuilder.OooO0Oo());
    String applicationId = this.OooO0o0;
    if (applicationId == null) {
      BaseBundle ms = null;
      try {
        Context context = this.OooO00o;
        ms =
            context
                .getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData;
      } catch (PackageManager.NameNotFoundException e) {
      }
      // With missing meta-data or an unknown package, the ID stays absent from this event.
      if (ms != null) {
        this.OooO0o0 = ms.getString("com.google.android.gms.ads.APPLICATION_ID");
      }
      if (TextUtils.isEmpty(this.OooO0o0)) {}
      applicationId = this.OooO0o0;
    }
    if (applicationId != null) {
      eventBuilder.OooOO0(applicationId);
    }
    zzha sdkInfo = this.OooO0O0;
    if (sdkInfo == null) {
      zzgz builder = zzha.OooOo0();
      // The SDK details carry a fixed version string, so they are built once and reused.
      builder.OooO0oo("4.0.0");
      sdkInfo = (zzha) builder.OooO0Oo();
      this.OooO0O0 = sdkInfo;
    }
    eventBuilder.OooOOO(sdkInfo);
    zzgw deviceInfo = this.OooO0Oo;
    if (deviceInfo == null) {
      zzgv entryBuilder = zzgw.OooOo0();
      // Device details come from Build constants, which cannot change while the process runs, so
      // caching them is exact.
      entryBuilder.OooO0oo(Build.VERSION.SDK_INT);
      entryBuilder.OooOO0(Build.MODEL);
      entryBuilder.OooOO0o(3);
      entryBuilder.OooOO0O(Build.VERSION.RELEASE);
      deviceInfo = (zzgw) entryBuilder.OooO0Oo();
      this.OooO0Oo = deviceInfo;
    }
    eventBuilder.OooOO0o(deviceInfo);
    zzgt appInfo = this.OooO0OO;
    if (appInfo == null) {
      PackageInfo pkgInfo = null;
      Context context = this.OooO00o;
      String packageName = context.getPackageName();
      try {
        pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
      }
      // A failed package lookup caches nothing, so no app details are attached and the lookup is
      // retried next call.
      if (pkgInfo != null) {
        zzgs kvBuilder = zzgt.OooOo0();
        kvBuilder.OooOO0(
            Long.toString(
                Build.VERSION.SDK_INT >= 28 ? pkgInfo.getLongVersionCode() : pkgInfo.versionCode));
        kvBuilder.OooO0oo(packageName);
        this.OooO0OO = (zzgt) kvBuilder.OooO0Oo();
      }
      appInfo = this.OooO0OO;
    }
    if (appInfo != null) {
      eventBuilder.OooOO0O(appInfo);
    }
    // A missing key yields the empty-string default, which the isEmpty check skips, so no IDs are
    // added.
    String idString =
        PreferenceManager.getDefaultSharedPreferences(this.OooO00o).getString("UMP_eids", "");
    if (idString != null && !idString.isEmpty()) {
      for (String id : (Iterable<String>) zzdo.OooO00o(',').OooO0O0(idString)) {
        eventBuilder.OooO0oo(id);
      }
    }
    logBuilder.OooO0oo((zzhc) eventBuilder.OooO0Oo());
    // This is the record's own build time, separate from the event timestamp passed in.
    logBuilder.OooOO0(System.currentTimeMillis());
    return (zzif) logBuilder.OooO0Oo();
  }
}
