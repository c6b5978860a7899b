package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * The drawable must be a MaterialShapeWrapper or the cast fails and every field stays at its
 * default.
 */
final class MaterialButtonInfo extends NetworkStats {

  public MaterialButtonInfo(View view, Drawable drawable) {
    try {
      ShapeAppearanceModels.MaterialShapeWrapper msw = (ShapeAppearanceModels.MaterialShapeWrapper) drawable;
      ColorStateList csl = msw.getFillColor();
      if (csl != null) {
        this.connectionType = csl.getDefaultColor();
      }
      if (ViewTypes.isMaterialButton(view)) {
        MaterialButton mb = (MaterialButton) view;
        this.bandwidth = mb.getStrokeWidth();
        if (this.bandwidth > 0) {
          ColorStateList scsl = mb.getStrokeColor();
          if (scsl != null) {
            // Stroke color is taken for the enabled state.
            this.sampleCount = scsl.getColorForState(
                new int[] { android.R.attr.state_enabled },
                scsl.getDefaultColor()
            );
          }
        }
        this.bitrate = mb.getCornerRadius();
      }
      ShapeAppearanceModels.ShapeAppearance sa = msw.getShapeAppearance();
      // When the button gives no radius, the top-left corner size is used; a relative size scales
      // with view height, e.g. 0.5 of 40 px gives 20.
      if (this.bitrate == 0) {
        ShapeAppearanceModels.CornerSize cornerSize = sa.topLeftCornerSize;
        if (cornerSize instanceof ShapeAppearanceModels.AbsoluteCornerSize) {
          this.bitrate = (int) ((ShapeAppearanceModels.AbsoluteCornerSize) cornerSize).size;
        } else if (cornerSize instanceof ShapeAppearanceModels.RelativeCornerSize) {
          ShapeAppearanceModels.RelativeCornerSize relativeCornerSize = (ShapeAppearanceModels.RelativeCornerSize) cornerSize;
          this.bitrate =
              (int) (relativeCornerSize.percent * view.getHeight());
        }
      }
    } catch (Throwable ex) {
    }
  }
}
