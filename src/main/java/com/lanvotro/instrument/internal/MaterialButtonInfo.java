package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The drawable must be a MaterialShapeDrawable or the cast fails and every field stays at its
 * default.
 */
final class MaterialButtonInfo extends NetworkStats {

  public MaterialButtonInfo(View view, Drawable drawable) {
    try {
      MaterialShapeDrawable msw = (MaterialShapeDrawable) drawable;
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
      ShapeAppearanceModel sa = msw.getShapeAppearanceModel();
      // When the button gives no radius, the top-left corner size is used; a relative size scales
      // with view height, e.g. 0.5 of 40 px gives 20.
      if (this.bitrate == 0) {
        CornerSize cornerSize = sa.getTopLeftCornerSize();
        if (cornerSize instanceof AbsoluteCornerSize) {
          this.bitrate = (int) ((AbsoluteCornerSize) cornerSize).getCornerSize();
        } else if (cornerSize instanceof RelativeCornerSize) {
          RelativeCornerSize relativeCornerSize = (RelativeCornerSize) cornerSize;
          this.bitrate =
              (int) (relativeCornerSize.getRelativePercent() * view.getHeight());
        }
      }
    } catch (Throwable ex) {
    }
  }
}
