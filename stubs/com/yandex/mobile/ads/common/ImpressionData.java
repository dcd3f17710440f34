// Stand-in for com.yandex.mobile.ads.common.ImpressionData (Yandex Mobile Ads SDK, not served
// here).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
