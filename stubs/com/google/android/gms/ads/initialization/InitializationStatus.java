// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK, not served here): the stand-in has no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
