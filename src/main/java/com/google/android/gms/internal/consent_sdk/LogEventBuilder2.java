/*
 * Builder for LogEvent2 that starts from LogEvent2's shared default instance; the tag argument is
 * ignored.
 */
package com.google.android.gms.internal.consent_sdk;

public final class LogEventBuilder2 extends GeneratedMessageBase implements ConsentMessage {
    private LogEventBuilder2() {
        super(null);
        throw null;
    }

    public LogEventBuilder2(BuilderTagD builderTagD) {
        super(LogEvent2.getDefaultInstance());
    }
}
