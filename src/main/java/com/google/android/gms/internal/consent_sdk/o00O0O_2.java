/*
 * Declares an abstract subclass of zzdh that adds no members of its own.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class o00O0O_2 extends zzdh {
}
