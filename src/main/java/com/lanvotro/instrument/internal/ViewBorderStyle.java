package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.react.uimanager.Spacing;

import java.lang.reflect.Method;

/**
 * Fields fill through applyDrawable rather than the constructor.
 */
final class ViewBorderStyle extends NetworkStats {

  public ViewBorderStyle() {}

  /**
   * Throws when a method is missing or returns null; applyCornerRadii catches that and leaves
   * bitrateSamples unset.
   */
  private static Float resolveHorizontal(Object resolvedCornerRadii, String methodName) throws Exception {
    Method m = resolvedCornerRadii.getClass().getMethod(methodName);
    Object resolved = m.invoke(resolvedCornerRadii);
    Method horizontalMethod = resolved.getClass().getMethod("getHorizontal");
    Object horizontalVal = horizontalMethod.invoke(resolved);
    return (float) StringUtils.dpToPx(((Number) horizontalVal).floatValue());
  }

  /**
   * Resolves radii against the view's size and layout direction so percents and start/end corners
   * become pixels; needs a laid-out view.
   */
  private void applyCornerRadii(View view, BorderStyles.BorderRadiusStyle radiusStyle) {
    if (radiusStyle == null || view == null) {
      return;
    }
    try {
      Float[] bitrateValues = new Float[4];
      BorderStyles.ResolvedCornerRadii resolvedCornerRadii = radiusStyle.resolve(
          view.getLayoutDirection(),
          view.getContext(),
          view.getWidth(),
          view.getHeight()
      );
      bitrateValues[0] = resolveHorizontal(resolvedCornerRadii, "getTopLeft");
      bitrateValues[1] = resolveHorizontal(resolvedCornerRadii, "getTopRight");
      bitrateValues[2] = resolveHorizontal(resolvedCornerRadii, "getBottomRight");
      bitrateValues[3] = resolveHorizontal(resolvedCornerRadii, "getBottomLeft");
      this.bitrateSamples = bitrateValues;
    } catch (Throwable ignore) {
    }
  }

  public final void applyDrawable(View view, Drawable drawable) {
    BorderStyles.BorderRadiusStyle radiusStyle;
    if (drawable instanceof BackgroundDrawables.RnBackgroundDrawable) {
      BackgroundDrawables.RnBackgroundDrawable bgDrawable =
          (BackgroundDrawables.RnBackgroundDrawable) drawable;
      this.connectionType = bgDrawable.type;
      radiusStyle = bgDrawable.radiusStyle;
    } else if (drawable instanceof BackgroundDrawables.RnShadowDrawable) {
      BackgroundDrawables.RnShadowDrawable shadowDrawable =
          (BackgroundDrawables.RnShadowDrawable) drawable;
      Spacing viewOffset = shadowDrawable.shadow;
      if (viewOffset != null) {
        // Index 8 of the shadow offset array supplies the blur width; NaN means unset and is
        // skipped.
        float radius = viewOffset.getRaw(8);
        if (!Float.isNaN(radius)) {
          this.bandwidth = Math.round(radius);
        }
      }
      BorderStyles.BorderConstants.BorderSide borderSide = BorderStyles.BorderConstants.DEFAULT;
      // Defaults to opaque black when the shadow has no first color.
      int color = -16777216;
      if (shadowDrawable.colors != null && shadowDrawable.colors[0] != null) {
        color = shadowDrawable.colors[0];
      }
      this.sampleCount = color;
      // Radii already captured on this instance are kept instead of being recomputed from the
      // shadow.
      if (this.bitrateSamples != null) {
        return;
      }
      radiusStyle = shadowDrawable.radiusStyle;
    } else {
      return;
    }
    applyCornerRadii(view, radiusStyle);
  }
}
