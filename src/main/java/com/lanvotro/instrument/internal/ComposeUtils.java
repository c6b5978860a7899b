package com.lanvotro.instrument.internal;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.i0_2;

import java.util.List;

import q1.d0_2;
import q1.s0_2;

import androidx.compose.ui.text.font.FontWeight;

public final class ComposeUtils {

  /**
   * Returns null for anything that is not a color, so callers must handle null.
   */
  public static final Integer toArgbIfColor(Object obj) {
    return ClosePaymentAction.isColor(obj)
        ? Integer.valueOf(ColorKt.toArgb_8_81llA(((i0_2) obj).a()))
        : null;
  }

  public static final List<Float> cornerRadii(float width, float height, C1.d_2 density, androidx.compose.foundation.shape.a_2 shape) {
        //determine the four corner radius sizes
    Float[] radii = new Float[4];
    // All four corners are resolved against the same packed size and density.
    long size = T0.l_2.a(width, height);
    radii[0] = shape.a.a(size, density);
    radii[1] = ((androidx.compose.foundation.shape.b_2) shape.b).a(size, density);
    radii[2] = shape.c.a(size, density);
    radii[3] = ((androidx.compose.foundation.shape.b_2) shape.d).a(size, density);
    return jr.g_2.i(radii);
  }

  public static final void applyTextStyle(ViewInfo bubble, s0_2 textStyle) {
    bubble.textColor = ColorKt.toArgb_8_81llA(textStyle.b());
    // An ARGB value of 0 is fully transparent, so it is replaced with opaque black to keep text
    // visible.
    if (bubble.textColor == 0) {
      bubble.textColor = Color.BLACK;
    }
    d0_2 spanStyle = textStyle.a;
    FontWeight fontWeight = spanStyle.c;
    // Falls back to the default weight constant when the span has none.
    bubble.fontWeight = fontWeight != null ? fontWeight.a : FontWeight.k.a;
    bubble.fontFamily = spanStyle.f;
    bubble.setTextSize(C1.u_2.c(spanStyle.b));
    bubble.setTextAlign(B1.h_2.a(textStyle.b.a));
  }
}
