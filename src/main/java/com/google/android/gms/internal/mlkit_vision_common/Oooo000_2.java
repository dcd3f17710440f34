/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public abstract class Oooo000_2 {
}
