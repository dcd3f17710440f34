/*
 * Immutable value holding the options for logging a remote model event: an error code, a TFLite
 * schema version string, flags for rough and exact download-time logging, a model type, a download
 * status and an integer failure status code. The constructor stores each argument, and seven
 * accessors hand the values back through the zzsj type. equals, hashCode and toString all read the
 * same seven values, so a new field has to be added to all four places for equal objects to hash
 * alike.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.mlkit.common.sdkinternal.ModelType;

public final class oO0oO000 extends zzsj {
    // error code
    public final zzmu OooO00o;
    // TFLite schema version
    public final String OooO0O0;
    // whether the rough download time is logged
    public final boolean OooO0OO;
    // whether the exact download time is logged
    public final boolean OooO0Oo;
    public final ModelType OooO0o0;
    // download status
    public final zzna OooO0o;
    // failure status code
    public final int OooO0oO;

    public oO0oO000(zzmu remoteModelErrorCode, String tfliteSchemaVersion, boolean shouldLogRoughDownloadTime, boolean shouldLogExactDownloadTime, ModelType modelType, zzna downloadStatus, int failureStatusCode, zzrw marker) {
        this.OooO00o = remoteModelErrorCode;
        this.OooO0O0 = tfliteSchemaVersion;
        this.OooO0OO = shouldLogRoughDownloadTime;
        this.OooO0Oo = shouldLogExactDownloadTime;
        this.OooO0o0 = modelType;
        this.OooO0o = downloadStatus;
        this.OooO0oO = failureStatusCode;
    }

    /**
     * Accessor names do not match field names: this one returns the failure status code. equals
     * pairs each field with the accessor that returns it, so those pairings must stay in step when
     * anything is renamed.
     */
    @Override
    public final int OooO00o() {
        return this.OooO0oO;
    }

    @Override
    public final ModelType OooO0O0() {
        return this.OooO0o0;
    }

    @Override
    public final zzmu OooO0OO() {
        return this.OooO00o;
    }

    @Override
    public final zzna OooO0Oo() {
        return this.OooO0o;
    }

    @Override
    public final boolean OooO0o() {
        return this.OooO0Oo;
    }

    @Override
    public final String OooO0o0() {
        return this.OooO0O0;
    }

    @Override
    public final boolean OooO0oO() {
        return this.OooO0OO;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any zzsj is accepted, not only this class, and all seven values are read through
        // accessors. The four object fields are compared with equals, and the boolean and int
        // fields with ==.
        if (obj instanceof zzsj) {
            zzsj modelLoggingOptions = (zzsj) obj;
            if (this.OooO00o.equals(modelLoggingOptions.OooO0OO()) && this.OooO0O0.equals(modelLoggingOptions.OooO0o0()) && this.OooO0OO == modelLoggingOptions.OooO0oO() && this.OooO0Oo == modelLoggingOptions.OooO0o() && this.OooO0o0.equals(modelLoggingOptions.OooO0O0()) && this.OooO0o.equals(modelLoggingOptions.OooO0Oo()) && this.OooO0oO == modelLoggingOptions.OooO00o()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, each step XOR then multiply by 1000003, and XORs
        // the last value without multiplying. Booleans map true to 1231 and false to 1237, so
        // flipping only the rough-download flag from false to true changes that step's input from
        // 1237 to 1231. Like equals and toString, this calls methods on the object fields, so they
        // must not be null.
        return ((((((((((((this.OooO00o.hashCode() ^ 1000003) * 1000003) ^ this.OooO0O0.hashCode()) * 1000003) ^ (true != this.OooO0OO ? 1237 : 1231)) * 1000003) ^ (true != this.OooO0Oo ? 1237 : 1231)) * 1000003) ^ this.OooO0o0.hashCode()) * 1000003) ^ this.OooO0o.hashCode()) * 1000003) ^ this.OooO0oO;
    }

    @Override
    public final String toString() {
        zzna downloadStatus = this.OooO0o;
        ModelType modelType = this.OooO0o0;
        String remoteModelErrorCode = this.OooO00o.toString();
        String modelTypeText = modelType.toString();
        String downloadStatusText = downloadStatus.toString();
        String tfliteSchemaVersion = this.OooO0O0;
        boolean roughDownloadTime = this.OooO0OO;
        boolean exactDownloadTime = this.OooO0Oo;
        StringBuilder sb = new StringBuilder("RemoteModelLoggingOptions{errorCode=".concat(remoteModelErrorCode));
        sb.append(", tfliteSchemaVersion=");
        sb.append(tfliteSchemaVersion);
        sb.append(", shouldLogRoughDownloadTime=");
        sb.append(roughDownloadTime);
        sb.append(", shouldLogExactDownloadTime=");
        sb.append(exactDownloadTime);
        sb.append(", modelType=");
        sb.append(modelTypeText);
        sb.append(", downloadStatus=");
        sb.append(downloadStatusText);
        sb.append(", failureStatusCode=");
        sb.append(this.OooO0oO);
        sb.append("}");
        return sb.toString();
    }
}
