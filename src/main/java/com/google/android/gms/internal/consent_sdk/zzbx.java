package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.webkit.WebView;

/** WebView that shows a consent form and runs script calls on its handler. */
public final class zzbx extends WebView {
  /**
   * Set to true by OooO0O0 and never cleared in this class; read through OooO0o0.
   */
  public boolean OooOoO = false;
  public final Handler OooOo;
  public final Oooo0_2 OooOoO0;

  public zzbx(final zzbz activity, final Handler handler, final Oooo0_2 bridge) {
    super(activity);
    this.OooOo = handler;
    this.OooOoO0 = bridge;
  }

  public static Oooo0_2 OooO00o(final zzbx webView) {
    return webView.OooOoO0;
  }

  // The flag argument is ignored; the field is always set to true.
  public static void OooO0O0(final zzbx webView, final boolean ready) {
    webView.OooOoO = true;
  }

  public static boolean OooO0o(final zzbx webView, final String url) {
    return url != null && url.startsWith("consent://");
  }

  public static boolean OooO0o0(final zzbx webView) {
    return webView.OooOoO;
  }

  public final void OooO0OO() {
    this.OooOo.post(this.OooOoO0::OooO0O0);
  }

  public final void OooO0Oo(final String methodName, final String arguments) {
    // Arguments are inserted verbatim and must already be valid script text; for example,
    // methodName "f" and arguments "1" give "f(1);".
    final String command = methodName + "(" + arguments + ");";
    this.OooOo.post(() -> zzda.OooO00o(this, command));
  }
}
