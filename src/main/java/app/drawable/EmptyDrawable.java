/*
 * A drawable that draws nothing, reports itself transparent and ignores alpha and color filters;
 * it exposes one shared instance and one shared constant state.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class EmptyDrawable extends Drawable {

  public static final EmptyDrawable INSTANCE = new EmptyDrawable();
  /**
   * Each getConstantState call returns this same state, and its newDrawable gives back INSTANCE,
   * so copying this drawable never creates a new object.
   */
  public static final EmptyDrawableState EMPTY_STATE = new EmptyDrawableState( null);

  public static EmptyDrawable getInstance() {
    return INSTANCE;
  }

  @Override
  public final void draw(Canvas canvas) {}

  @Override
  public final Drawable.ConstantState getConstantState() {
    return EMPTY_STATE;
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }

  @Override
  public final void setAlpha(int alpha) {}

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {}
}
