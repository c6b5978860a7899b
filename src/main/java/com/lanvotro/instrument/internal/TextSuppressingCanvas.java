/*
 * Provides a Canvas whose drawText, drawTextOnPath and drawTextRun overloads below are empty, so
 * text sent through them is dropped while other drawing goes to the normal Canvas implementation.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;

/**
 * A {@link Canvas} that discards all text drawing calls.
 */
public final class TextSuppressingCanvas extends Canvas {
    /**
     * Uses Canvas's no-argument constructor, which has no backing bitmap, so one must be set with
     * setBitmap before pixels are drawn.
     */
    public TextSuppressingCanvas() {
    }

    /**
     * Each override ignores all of its arguments, so these calls neither measure nor draw anything
     * and never reach the superclass.
     */
    @Override public final void drawText(char[] text, int index, int count, float x, float y, Paint paint) { }
    @Override public final void drawText(String text, float x, float y, Paint paint) { }
    @Override public final void drawText(String text, int start, int end, float x, float y, Paint paint) { }
    @Override public final void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) { }

    @Override public final void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) { }
    @Override public final void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) { }
    @Override public final void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) { }
    @Override public final void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) { }
    @Override public final void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) { }
}
