/*
 * Result carrying a success flag and an optional message and cause, built through static
 * factories; failure, failureWithCause and create always yield failures, while ok and
 * successWithCode yield successes.
 */
package app.ads.result;

import android.util.Log;

import com.google.android.gms.common.zzw;
import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.Nullable;

@CheckReturnValue
public class StatusResult {

    /**
     * One shared instance with no message or cause; ok returns this same object each time.
     */
    public static final StatusResult SUCCESS = new StatusResult(true, 3, 1, null, null);

    public final boolean success;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable throwable;

    public StatusResult(boolean success, int instrumentedPackage, int errorCode, @Nullable String message, @Nullable Throwable throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    public StatusResult(boolean success, int instrumentedPackage, int errorCode, String message, Throwable throwable, zzw marker) {
        this(false, 1, 5, null, null);
    }

    @Deprecated
    public static StatusResult ok() {
        return SUCCESS;
    }

    public static StatusResult failure(String message) {
        return new StatusResult(false, 1, 5, message, null);
    }

    public static StatusResult failureWithCause(String message, Throwable throwable) {
        return new StatusResult(false, 1, 5, message, throwable);
    }

    public static StatusResult successWithCode(int code) {
        return new StatusResult(true, code, 1, null, null);
    }

    /**
     * The success flag is false here whatever code is passed.
     */
    public static StatusResult create(int code, int errorCode, String message, @Nullable Throwable throwable) {
        return new StatusResult(false, code, errorCode, message, throwable);
    }

    /**
     * Subclasses may override this; LazyResult computes the text on each call.
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    public final void logResult() {
        // Only failures pass, and only while the tag is loggable at level 3 (DEBUG); for a
        // LazyResult, getMessage here runs its callable.
        if (!success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (throwable != null) {
                getMessage();
            } else {
                getMessage();
            }
        }
    }
}
