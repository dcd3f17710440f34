/*
 * Holds one string, set once by the constructor and returned unchanged by getValue.
 */
package com.google.android.gms.measurement.internal;

public final class NameHolder {
    public final String value;

    public NameHolder(String s) { this.value = s; }
    public final String getValue() { return this.value; }
}
