// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK, not served here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
