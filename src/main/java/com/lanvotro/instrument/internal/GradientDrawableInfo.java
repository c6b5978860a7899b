package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

/**
 * Records either a solid fill color or gradient colors with an angle, plus stroke, corner radii
 * and shape flags; any failure leaves fields partly set.
 */
final class GradientDrawableInfo extends NetworkStats {

  public GradientDrawableInfo(Drawable drawable) {
    GradientDrawable gradientDrawable = (GradientDrawable) drawable;
    int sdkInt = Build.VERSION.SDK_INT;
    try {
      Drawable.ConstantState cs = gradientDrawable.getConstantState();
      this.gcCounts = gradientDrawable.getColors();
      if (this.gcCounts == null) {
        // Starts from the current connectionType so the color stays unchanged when no tint list
        // exists.
        int color = this.connectionType;
        ColorStateList tintList = gradientDrawable.getColor();
        if (tintList != null) {
          Paint paint =
              (Paint) ReflectionUtils.readFieldPathQuiet(gradientDrawable, "mFillPaint");
          ColorFilter colorFilter = null;
          if (paint != null) {
            colorFilter = paint.getColorFilter();
          }
          // A color filter on the fill paint takes precedence over the tint list's default color.
          if (sdkInt >= Build.VERSION_CODES.Q
              && colorFilter instanceof BlendModeColorFilter) {
            BlendModeColorFilter blendModeColorFilter =
                (BlendModeColorFilter) paint.getColorFilter();
            color = blendModeColorFilter.getColor();
          } else if (colorFilter instanceof PorterDuffColorFilter) {
            Object c = ReflectionUtils.invokeByName("getColor",
                colorFilter.getClass(), colorFilter);
            if (c instanceof Integer) {
              color = (Integer) c;
            }
          } else {
            color = tintList.getDefaultColor();
          }
        }
        this.connectionType = color;
      } else {
        int angle = 0;
        GradientDrawable.Orientation orientation = gradientDrawable.getOrientation();
        switch (orientation) {
          case TOP_BOTTOM:
            angle = 270;
            break;
          case TR_BL:
            angle = 225;
            break;
          case RIGHT_LEFT:
            angle = 180;
            break;
          case BR_TL:
            angle = 135;
            break;
          case BOTTOM_TOP:
            angle = 90;
            break;
          case BL_TR:
            angle = 45;
            break;
          case LEFT_RIGHT:
            angle = 0;
            break;
          case TL_BR:
            angle = 315;
            break;
        }
        // Turns the orientation angle into 90 minus angle; e.g. TOP_BOTTOM (270) gives -180 and
        // LEFT_RIGHT gives 90.
        this.frameCount = 90 - angle;
      }

      if (cs != null) {
        try {
          Paint paint = (Paint) ReflectionUtils.readFieldPathQuiet(gradientDrawable, "mStrokePaint");
          if (paint != null) {
            int strokeWidth = (int) paint.getStrokeWidth();
            int strokeColor = paint.getColor();
            // A stroke counts only if it has a positive width and a non-zero color.
            if (strokeWidth > 0 && strokeColor != 0) {
              this.bandwidth = strokeWidth;
              this.sampleCount = strokeColor;
            }
          }

          int shape = gradientDrawable.getShape();
          this.bitrate = (int) gradientDrawable.getCornerRadius();
          float[] radii = gradientDrawable.getCornerRadii();
          // Radii come as x/y pairs per corner; only the x of each corner is kept, in top-left,
          // top-right, bottom-right, bottom-left order.
          if (radii != null && radii.length >= 8) {
            this.bitrateSamples = new Float[] {radii[0], radii[2], radii[4], radii[6]};
          }
          if (shape == GradientDrawable.LINE) {
            // A line shape reports its fill color as dropCount.
            this.dropCount = this.connectionType;
          } else if (shape != GradientDrawable.RECTANGLE) {
            // Any shape other than a rectangle or line, such as an oval, sets active.
            this.active = true;
          }
        } catch (Exception ex) {
        }
      }
    } catch (Throwable ex) {
    }
  }

  @Override
  public final int[] getGcCounts() {
    return this.gcCounts;
  }
}
