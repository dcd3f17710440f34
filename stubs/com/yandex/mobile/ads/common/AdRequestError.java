// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads SDK, not served
// here).
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public static final int INVALID_REQUEST = 2;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
