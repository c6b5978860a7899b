package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

/**
 * Reads color, radius, border width and border color through reflection on the concrete drawable
 * class; the first missing method stops all later reads.
 */
final class ReflectedDrawableInfo extends NetworkStats {

  public ReflectedDrawableInfo(Drawable drawable) {
    try {
      Class drawableClass = drawable.getClass();
      // getDeclaredMethod finds only methods declared on the exact class, not inherited ones.
      Method getColorMethod = drawableClass.getDeclaredMethod("getColor");
      Object colorNumber = getColorMethod.invoke(drawable);
      if (colorNumber instanceof Integer) {
        this.connectionType = (Integer) colorNumber;
      }
      Method getFullBorderRadiusMethod =
          drawableClass.getDeclaredMethod("getFullBorderRadius");
      getFullBorderRadiusMethod.setAccessible(true);
      Object radiusObject = getFullBorderRadiusMethod.invoke(drawable);
      if (radiusObject != null && StringUtils.isPositiveFloat(radiusObject)) {
        this.bitrate = ((Float) radiusObject).intValue();
      }
      Method getFullBorderWidth = drawableClass.getDeclaredMethod("getFullBorderWidth");
      getFullBorderWidth.setAccessible(true);
      Object borderWidthObj = getFullBorderWidth.invoke(drawable);
      if (borderWidthObj != null && StringUtils.isPositiveFloat(borderWidthObj)) {
        this.bandwidth = ((Float) borderWidthObj).intValue();
        // A positive width under 1 truncates to 0, so it is raised to 1 to keep the border.
        if (this.bandwidth == 0) {
          this.bandwidth = 1;
        }
      }
      if (this.bandwidth > 0) {
        Method getBorderColor = drawableClass.getDeclaredMethod("getBorderColor", int.class);
        getBorderColor.setAccessible(true);
        Object borderColor = getBorderColor.invoke(drawable, 0);
        if (borderColor instanceof Integer) {
          this.sampleCount = (Integer) borderColor;
        }
      }
    } catch (Throwable ex) {
    }
  }
}
