// Stand-in for com.google.android.ump.ConsentDebugSettings (User Messaging Platform, not served
// here): the stand-in has no debug geography to set.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
