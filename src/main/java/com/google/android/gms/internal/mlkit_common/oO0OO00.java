/*
 * Holds a string, an object and a reference to another instance of this class, so instances can be
 * chained.
 */
package com.google.android.gms.internal.mlkit_common;

public class oO0OO00 {

    public oO0OO00 OooO0OO;
    public String OooO00o;

 public Object OooO0O0;
}
