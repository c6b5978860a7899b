package com.lanvotro.instrument.internal;

import androidx.compose.ui.text.font.FontFamily;

/**
 * How a piece of composed text is drawn: its colour (ARGB), font weight and family, size in sp
 * and alignment (see ComposeValues.textAlignOf).
 */
public final class ViewInfo {
    public int textColor;
    public int fontWeight;
    public FontFamily fontFamily;
    private float textSize;
    private int textAlign;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }
}
