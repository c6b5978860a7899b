package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * Records only the paint color.
 */
final class ShapeDrawableInfo extends NetworkStats {

  public ShapeDrawableInfo(Drawable drawable) {
    Paint paint = ((ShapeDrawable) drawable).getPaint();
    if (paint != null) {
      this.connectionType = paint.getColor();
    }
  }
}
