/*
 * Builder for DeviceInfo that starts from DeviceInfo's shared default instance and ignores the tag
 * argument.
 */
package com.google.android.gms.internal.consent_sdk;

public final class DeviceInfoBuilder extends GeneratedMessageBase implements ConsentMessage {
    private DeviceInfoBuilder() {
        super(null);
        throw null;
    }

    public DeviceInfoBuilder(BuilderTagB builderTagB) {
        super(DeviceInfo.getDefaultInstance());
    }
}
