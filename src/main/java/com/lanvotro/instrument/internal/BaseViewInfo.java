package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.View;

/**
 * Stands in a captured view tree for what a view draws itself (a bitmap, a switch's thumb and
 * track): it takes the view's size, and its generation id and state hash tell when the drawn
 * content changed. It paints nothing on its own.
 */
public class BaseViewInfo extends Drawable {
    protected int generationId;
    protected int stateHash;

    public BaseViewInfo(View view) {
        if (view != null) {
            setBounds(0, 0, view.getWidth(), view.getHeight());
            update(view);
        }
    }

    /** Reads the view's drawn state again; the base form keeps the view's size. */
    public void update(View view) {
        setBounds(0, 0, view.getWidth(), view.getHeight());
    }

    public int getGenerationId() {
        return generationId;
    }

    public int getStateHash() {
        return stateHash;
    }

    /** Whether the drawable shows an image rather than a plain colour or shape. */
    public static boolean isRenderableDrawable(Drawable drawable) {
        return drawable instanceof BitmapDrawable || drawable instanceof NinePatchDrawable
                || drawable instanceof VectorDrawable || drawable instanceof BaseViewInfo;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
