/*
 * A zzlx whose operations do nothing: close, OooO0OO and OooO0o ignore their arguments, and
 * OooO0O0 returns the same object. OooO0o0 hands back one shared instance.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class oO00000 extends zzlx {
    /**
     * One instance is enough because every instance has the same fixed tag and the same empty
     * behaviour.
     */
    public static final oO00000 Oooo000 = new oO00000("unusedTag");

    // The given tag is ignored; every instance uses the placeholder tag.
    public oO00000(String tag) {
        super("unusedTag", null);
    }

    public static oO00000 OooO0o0() {
        return Oooo000;
    }

    @Override
    public final void close() {
    }

    @Override
    public final zzlx OooO0O0() {
        return this;
    }

    @Override
    public final void OooO0OO(long value) {
    }

    @Override
    public final void OooO0o(long value) {
    }
}
