/*
 * Drawable constant state that holds two integer fields, can copy them from another state, and
 * creates zak drawables that are given this state.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class DrawableState extends Drawable.ConstantState {
  public int changingConfigurations;
  public int stateValue;

  public DrawableState(DrawableState drawableState) {
    // A null source leaves both fields at their default of zero.
    if (drawableState != null) {
      this.changingConfigurations = drawableState.changingConfigurations;
      this.stateValue = drawableState.stateValue;
    }
  }

  @Override
  public final int getChangingConfigurations() {
    return changingConfigurations;
  }

  @Override
  public final Drawable newDrawable() {
    return new zak(this);
  }
}
