/*
 * Constant state for the empty drawable: it reports no changing configurations, and each
 * newDrawable call returns the shared EmptyDrawable instance.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zag;

public final class EmptyDrawableState extends Drawable.ConstantState {
  /**
   * The zag argument is not stored.
   */
  public EmptyDrawableState(zag eg) {}

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    return EmptyDrawable.getInstance();
  }
}
