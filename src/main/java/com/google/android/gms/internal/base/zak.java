/*
 * Cross-fading drawable that paints a first child and, once OooO0O0 is called, fades a second
 * child in over 250 ms while optionally fading the first out. OooO0O0 arms the fade, the next draw
 * stamps the start time, and each later draw derives the second child's alpha from elapsed time.
 * Each draw calls invalidateSelf until the fade completes. Both children call back through this
 * object, which forwards invalidation and scheduling to its own callback as itself. Bounds and
 * color filter go to both children, and the DrawableState accumulates their changing
 * configurations.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.drawable.DrawableState;
import app.drawable.EmptyDrawable;

public final class zak extends Drawable implements Drawable.Callback {
    // 0 = idle, 1 = fade requested, 2 = fading
    public int OooOo = 0;
    /**
     * Fade duration in milliseconds, set by OooO0O0.
     */
    public int OooOoo0;
    public Drawable Oooo00O;
    /**
     * Cached result of OooO0OO; Oooo0 records whether it has been computed.
     */
    public boolean Oooo0O0;
    public boolean OooOooo;
    public boolean Oooo0;
    /**
     * Cached opacity; Oooo0OO records whether it has been resolved.
     */
    public int Oooo0o0;
    public boolean Oooo0OO;
    public Drawable Oooo00o;
    public DrawableState Oooo000;
    /**
     * Alpha the fade ends at, copied from the full alpha when a fade is armed.
     */
    public int OooOoO;
    /**
     * Uptime in milliseconds at which the current fade began.
     */
    public long OooOoO0;
    /**
     * Overall alpha of this drawable, 0 to 255.
     */
    public int OooOoOO = 255;
    /**
     * Current alpha of the second child.
     */
    public int OooOoo = 0;
    /**
     * When true, the first child is faded out as the second fades in.
     */
    public boolean OooOooO = true;

    public zak(Drawable drawable, Drawable drawable2) {
        this((DrawableState) null);
        // A null child is replaced by EmptyDrawable's instance, so draw and the bounds code can
        // call it directly.
        if (drawable == null) {
            drawable = EmptyDrawable.getInstance();
        }
        this.Oooo00O = drawable;
        drawable.setCallback(this);
        DrawableState drawableState = this.Oooo000;
        // Child configurations are ORed into the state so getChangingConfigurations reports them.
        drawableState.size |= drawable.getChangingConfigurations();
        if (drawable2 == null) {
            drawable2 = EmptyDrawable.getInstance();
        }
        this.Oooo00o = drawable2;
        drawable2.setCallback(this);
        DrawableState drawableState2 = this.Oooo000;
        drawableState2.size |= drawable2.getChangingConfigurations();
    }

    public zak(DrawableState drawableState) {
        this.Oooo000 = new DrawableState(drawableState);
    }

    public final Drawable OooO00o() {
        return this.Oooo00o;
    }

    // Starts fading in the second drawable; the argument is not used.
    public final void OooO0O0(int i) {
        this.OooOoO = this.OooOoOO;
        this.OooOoo = 0;
        this.OooOoo0 = 250;
        this.OooOo = 1;
        invalidateSelf();
    }

    public final boolean OooO0OO() {
        if (!this.Oooo0) {
            boolean z = false;
            // getConstantState and mutate both require that both children have a constant state;
            // the answer is cached after the first check.
            if (this.Oooo00O.getConstantState() != null && this.Oooo00o.getConstantState() != null) {
                z = true;
            }
            this.Oooo0O0 = z;
            this.Oooo0 = true;
        }
        return this.Oooo0O0;
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean z;
        Canvas canvas2 = canvas;
        switch (this.OooOo) {
            case 1:
                // The first frame after arming records the start time and draws as mid-fade, with
                // the second child still at alpha 0.
                this.OooOoO0 = SystemClock.uptimeMillis();
                this.OooOo = 2;
                z = false;
                break;
            case 2:
                boolean z2 = true;
                // A negative start time skips the update and treats the fade as done.
                if (this.OooOoO0 >= 0) {
                    // Example: 125 ms into a 250 ms fade gives 0.5, so with OooOoO at 255 the
                    // second child's alpha becomes 127. At 250 ms or later the fraction clamps to
                    // 1 and the state returns to idle.
                    float uptimeMillis = ((float) (SystemClock.uptimeMillis() - this.OooOoO0)) / ((float) this.OooOoo0);
                    z2 = uptimeMillis >= 1.0f;
                    if (z2) {
                        this.OooOo = 0;
                    }
                    this.OooOoo = (int) ((((float) this.OooOoO) * Math.min(uptimeMillis, 1.0f)) + 0.0f);
                }
                z = z2;
                break;
            default:
                z = true;
                break;
        }
        int i = this.OooOoo;
        boolean z3 = this.OooOooO;
        Drawable drawable = this.Oooo00O;
        Drawable drawable2 = this.Oooo00o;
        if (z) {
            // When finished, the first child is drawn only if fade-out is off or the second
            // child's alpha is 0. The second child is drawn only when it has reached full alpha.
            if (!z3 || i == 0) {
                drawable.draw(canvas2);
            }
            if (i == this.OooOoOO) {
                drawable2.setAlpha(this.OooOoOO);
                drawable2.draw(canvas2);
            }
        } else {
            if (z3) {
                // The first child is dimmed by the second's alpha and restored afterwards, so its
                // alpha is unchanged outside this draw.
                drawable.setAlpha(this.OooOoOO - i);
            }
            drawable.draw(canvas2);
            if (z3) {
                drawable.setAlpha(this.OooOoOO);
            }
            if (i > 0) {
                drawable2.setAlpha(i);
                drawable2.draw(canvas2);
                drawable2.setAlpha(this.OooOoOO);
            }
            // Requesting another frame keeps the animation going until a draw finds the fade
            // complete.
            invalidateSelf();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return super.getChangingConfigurations() | this.Oooo000.mode | this.Oooo000.size;
    }

    @Override
    public final ConstantState getConstantState() {
        if (!OooO0OO()) {
            return null;
        }
        this.Oooo000.mode = getChangingConfigurations();
        return this.Oooo000;
    }

    @Override
    public final int getIntrinsicHeight() {
        return Math.max(this.Oooo00O.getIntrinsicHeight(), this.Oooo00o.getIntrinsicHeight());
    }

    @Override
    public final int getIntrinsicWidth() {
        return Math.max(this.Oooo00O.getIntrinsicWidth(), this.Oooo00o.getIntrinsicWidth());
    }

    @Override
    public final int getOpacity() {
        // Opacity is resolved once from both children and then cached.
        if (!this.Oooo0OO) {
            this.Oooo0o0 = Drawable.resolveOpacity(this.Oooo00O.getOpacity(), this.Oooo00o.getOpacity());
            this.Oooo0OO = true;
        }
        return this.Oooo0o0;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        // Child invalidations are reported upward as this drawable's own.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public final Drawable mutate() {
        // Mutation runs once; after the OooOooo flag is set, later calls return immediately.
        if (this.OooOooo || super.mutate() != this) {
            return this;
        }
        if (OooO0OO()) {
            this.Oooo00O.mutate();
            this.Oooo00o.mutate();
            this.OooOooo = true;
            return this;
        }
        throw new IllegalStateException("One or more children of this LayerDrawable does not have constant state; this drawable cannot be mutated.");
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        this.Oooo00O.setBounds(rect);
        this.Oooo00o.setBounds(rect);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, runnable, j);
        }
    }

    @Override
    public final void setAlpha(int i) {
        // If the second child was at full alpha, it follows the new full alpha, so a finished fade
        // stays fully visible.
        if (this.OooOoo == this.OooOoOO) {
            this.OooOoo = i;
        }
        this.OooOoOO = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.Oooo00O.setColorFilter(colorFilter);
        this.Oooo00o.setColorFilter(colorFilter);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, runnable);
        }
    }
}
