package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Captures fill color, border color and width, and corner radii of a React Native border drawable;
 * an all-percent radius of at least 50 sets active instead of per-corner samples.
 */
final class BorderRadiusInfo extends NetworkStats {

  public BorderRadiusInfo(Drawable drawable) {
    super();
    if (drawable instanceof BackgroundDrawables.RnBorderDrawable) {
      BackgroundDrawables.RnBorderDrawable borderDrawable = (BackgroundDrawables.RnBorderDrawable) drawable;
      int t = borderDrawable.type;
      BorderStyles.BorderRadiusStyle rs = borderDrawable.radiusStyle;
      this.connectionType = t;
      this.sampleCount = borderDrawable.getBorderColor(0);
      try {
        if (rs != null && rs.hasRadius()) {
          com.facebook.react.uimanager.y_2[] corners = new com.facebook.react.uimanager.y_2[] {
            rs.topLeft, rs.topRight, rs.bottomRight, rs.bottomLeft
          };
          Float[] values = new Float[4];
          boolean hasIndividual = false;
          boolean allPercent = true;
          // Corners go in clockwise order from top left; a missing corner counts as 0 and rules
          // out the all-percent case.
          for (int i = 0; i < 4; i++) {
            com.facebook.react.uimanager.y_2 corner = corners[i];
            if (corner != null) {
              values[i] = resolveRadius(corner);
              if (values[i] != -1f) {
                allPercent = false;
              }
              hasIndividual = true;
            } else {
              values[i] = 0f;
              allPercent = false;
            }
          }
          // No individual corner set, so the shared allCorners radius applies; a zero or negative
          // radius leaves bitrateSamples unset.
          if (!hasIndividual) {
            com.facebook.react.uimanager.y_2 allCorners = rs.allCorners;
            if (allCorners != null) {
              Float radius = resolveRadius(allCorners);
              if (radius != null && radius.floatValue() == -1f) {
                this.active = true;
              } else if (radius != null && radius > 0) {
                this.bitrateSamples = new Float[] {radius, radius, radius, radius};
              }
            }
          } else if (!allPercent) {
            for (int i = 0; i < 4; i++) {
              if (values[i].floatValue() == -1f) {
                values[i] = 0f;
              }
            }
            this.bitrateSamples = values;
          } else {
            this.active = true;
          }
        }
      } catch (Throwable ex) {
        // ignore
      }
      float bw = borderDrawable.getBorderWidth();
      if (bw > 0) {
        // Any positive width keeps at least 1 pixel, so 0.3 becomes 1 rather than rounding to 0.
        this.bandwidth = Math.max(1, Math.round(bw));
      }
    }
  }

  // -1 marks a percent radius of at least 50
  private static Float resolveRadius(com.facebook.react.uimanager.y_2 length) {
    try {
      String typeName = "";
      try {
        typeName = String.valueOf(length.getType());
      } catch (Throwable ignore) {
        try {
          typeName = String.valueOf(length.getUnit());
        } catch (Throwable ignore2) {}
      }
      if ("PERCENT".equals(typeName)) {
        try {
          Field valueField = length.getClass().getDeclaredField("value");
          valueField.setAccessible(true);
          float val = valueField.getFloat(length);
          if (val >= 50) return -1f;
          return 0f;
        } catch (Throwable ignore) {}
      }
    } catch (Throwable ignore) {}
    try {
      Method resolveMethod = length.getClass().getMethod("resolve", float.class);
      Object val = resolveMethod.invoke(length, 0f);
      return (float) StringUtils.dpToPx(((Number) val).floatValue());
    } catch (Throwable ignore) {}
    try {
      Method resolveMethod = length.getClass().getMethod("resolve", float.class, float.class);
      Object val = resolveMethod.invoke(length, 0f, 0f);
      if (val instanceof Number) {
        return ((Number) val).floatValue();
      }
      if (val != null) {
        Method horizontalMethod = val.getClass().getMethod("getHorizontal");
        Object horizontalVal = horizontalMethod.invoke(val);
        return (float) StringUtils.dpToPx(((Number) horizontalVal).floatValue());
      }
      return 0f;
    } catch (Throwable ignore) {}
    return 0f;
  }
}
