package com.lanvotro.instrument.internal;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Records only the solid fill color.
 */
final class ColorDrawableInfo extends NetworkStats {

  public ColorDrawableInfo(Drawable drawable) {
    this.connectionType = ((ColorDrawable) drawable).getColor();
  }
}
