// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK, not served here).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
