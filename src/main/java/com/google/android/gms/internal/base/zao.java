/*
 * Registers a broadcast receiver. On API 33 and later it uses the flagged registerReceiver
 * overload with flag value 2; earlier versions use the plain two-argument overload.
 */
package com.google.android.gms.internal.base;

import helpers.ColorHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.drawable.ApiLevel;

public final class zao extends ColorHelper {
    public static Intent OooOOoo(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (ApiLevel.isAtLeastApi33()) {
            return context.registerReceiver(receiver, filter, ApiLevel.isAtLeastApi33() ? 2 : 0);
        }
        return context.registerReceiver(receiver, filter);
    }
}
