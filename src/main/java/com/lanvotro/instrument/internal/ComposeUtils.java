package com.lanvotro.instrument.internal;

import android.graphics.Color;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import java.util.Arrays;
import java.util.List;

public final class ComposeUtils {

  /**
   * Returns null for anything that is not a color, so callers must handle null.
   */
  public static final Integer toArgbIfColor(Object obj) {
    return ComposeValues.isColor(obj)
        ? Integer.valueOf(ComposeValues.colorToArgb(obj))
        : null;
  }

  public static final List<Float> cornerRadii(float width, float height, Density density, CornerBasedShape shape) {
        //determine the four corner radius sizes
    // All four corners are resolved against the same size and density.
    Float[] radii = ComposeValues.cornerRadii(width, height, density, shape);
    return Arrays.asList(radii);
  }

  public static final void applyTextStyle(ViewInfo bubble, TextStyle textStyle) {
    bubble.textColor = ComposeValues.textColorArgb(textStyle);
    // An ARGB value of 0 is fully transparent, so it is replaced with opaque black to keep text
    // visible.
    if (bubble.textColor == 0) {
      bubble.textColor = Color.BLACK;
    }
    // Falls back to the default weight constant when the span has none.
    bubble.fontWeight = ComposeValues.fontWeightOf(textStyle);
    bubble.fontFamily = ComposeValues.fontFamilyOf(textStyle);
    bubble.setTextSize(ComposeValues.fontSizeOf(textStyle));
    bubble.setTextAlign(ComposeValues.textAlignOf(textStyle));
  }

  /** A length in px in dp at the given density (dots per inch), e.g. 300 at 480 gives 100. */
  public static final float toDp(float px, int density) {
    return px / (density / 160f);
  }
}
