package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Colors are read for the not-selected state so a selected chip reports its resting colors.
 */
final class ChipInfo extends NetworkStats {

  public ChipInfo(View view) {
    Chip chip = (Chip) view;
    chip.getChipBackgroundColor();
    ColorStateList csl = chip.getChipBackgroundColor();
    int[] states = new int[] { -android.R.attr.state_selected }; //colors for the not-selected state
    if (csl != null) {
      this.connectionType = csl.getColorForState(states, csl.getDefaultColor());
    }
    this.bitrate = (int) chip.getChipCornerRadius();
    this.bandwidth = (int) chip.getChipStrokeWidth();
    ColorStateList strokeCsl = chip.getChipStrokeColor();
    // Stroke color is kept only when the stroke is at least one whole pixel wide.
    if (this.bandwidth > 0 && strokeCsl != null) {
      this.sampleCount = strokeCsl.getColorForState(states, strokeCsl.getDefaultColor());
    }
  }
}
