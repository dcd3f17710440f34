/*
 * An abstract base whose constructor copies four references from the OooOo_2 passed in: the object
 * itself, its o00Ooo and o0ooOO0 fields, and its context. Most methods are defaults for subclasses
 * to override, doing nothing or returning false, true, 0 or null. OooOO0 reports whether the
 * instance is an OooOOO_2.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;

public abstract class Oooo000_2 {
    public final CheckableImageButton OooO0Oo;
    public final TextInputLayout OooO00o;
    public final Context OooO0OO;
    public final OooOo_2 OooO0O0;

    public Oooo000_2(OooOo_2 endLayout) {
        this.OooO0O0 = endLayout;
        this.OooO00o = endLayout.o00Ooo;
        this.OooO0OO = endLayout.getContext();
        this.OooO0Oo = endLayout.o0ooOO0;
    }

    public void OooO00o() {}

    public void OooO0O0() {}

    public boolean OooOO0O() {
        return false;
    }

    public boolean OooO(int mode) {
        return true;
    }

    public int OooO0OO() {
        return 0;
    }

    public int OooO0Oo() {
        return 0;
    }

    public View.OnClickListener OooO0o() {
        return null;
    }

    public View.OnFocusChangeListener OooO0o0() {
        return null;
    }

    public void OooOO0o(EditText editText) {}

    public View.OnFocusChangeListener OooO0oO() {
        return null;
    }

    public void OooOOOO(boolean hasFocus) {}

    public void OooOOO0(accessibilityinfo.AccessibilityInfo info) {}

    public void OooOOO(AccessibilityEvent event) {}

    public boolean OooOO0() {
        return this instanceof OooOOO_2;
    }

    public accessibility.AccessibilityHelper OooO0oo() {
        return null;
    }

    public void OooOOo() {
        // Do nothing.
    }

    public void OooOOo0() {
        // Do nothing.
    }

    /**
     * Final, so every subclass shares this call of OooO0o(false) on the stored OooOo_2.
     */
    public final void OooOOOo() {
        OooO0O0.OooO0o(false);
    }
}
