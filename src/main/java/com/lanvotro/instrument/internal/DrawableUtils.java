/*
 * Digs through nested Android drawables to find the one that draws the real content, and any inset
 * padding around it. unwrapDrawable removes one container level: for a state list it recurses into
 * the current state, for transitions, ripples or a color-plus-image pair it takes the content
 * layer, and for a wrapper it takes the child. getContentLayer skips a trailing mask or ripple
 * layer. findInsetDrawable follows the same path down to an InsetDrawable, whose extra padding
 * getInsetPadding reports in dp. The shared ViewTypes.insetSupported flag turns the inset lookup
 * off after its first failure.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.VectorDrawable;

/**
 * @exclude
 */
public final class DrawableUtils {

    /**
     * Returns the top layer, or the one below it when the top is the mask layer or, with two or
     * more layers, a ripple. For example, with 3 layers and the mask on top, layer 1 is returned.
     * Returns null when there are no layers.
     */
    public static Drawable getContentLayer(LayerDrawable layers) {
        int size = layers.getNumberOfLayers();
        if (size <= 0) {
            return null;
        }
        int index = size - 1;
        Drawable d = layers.getDrawable(index);
        // A single mask layer has nothing beneath it, so the result becomes null; a lone ripple is
        // kept because the ripple test needs more than one layer.
        if (d != null && (d == layers.findDrawableByLayerId(android.R.id.mask) || d instanceof RippleDrawable && size > 1)) {
            if(size > 1) {
                d = layers.getDrawable(size - 2);
            } else {
                d = null;
            }
        }
        return d;
    }

    /**
     * Returns the inner drawable, or the input unchanged when no case applies or a call throws;
     * null input returns null. A state list whose leaf comes back null keeps the state list, but
     * the layer case can return null from getContentLayer.
     */
    public static Drawable unwrapDrawable(Drawable d) {
        if (d != null) {
            try {
                if (d instanceof StateListDrawable) {
                    //Drop to leaf level to avoid nested state list drawables
                    Drawable leaf = unwrapDrawable(d.getCurrent());
                    if (leaf != null) {
                        d = leaf;
                    }
                } else if (d instanceof LayerDrawable) {
                    // Only these layer kinds are reduced to their content layer; other
                    // LayerDrawables are returned as they are.
                    if (d instanceof TransitionDrawable || d instanceof RippleDrawable || isColorAndBitmapLayers(d)) {
                        d = getContentLayer((LayerDrawable) d);
                    }
                } else if (d instanceof DrawableWrapper) {
                    d = ((DrawableWrapper) d).getDrawable();
                }
            } catch (Throwable t) {
                //ignore
            }
        }
        return d;
    }

    /**
     * True only for exactly two layers: a solid color or gradient beneath a bitmap or vector
     * image.
     */
    public static boolean isColorAndBitmapLayers(Drawable d) {
        if (d instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) d;
            if (layers.getNumberOfLayers() == 2) {
                Drawable layer0 = layers.getDrawable(0);
                Drawable layer1 = layers.getDrawable(1);
                return (layer0 instanceof ColorDrawable || layer0 instanceof GradientDrawable) && (layer1 instanceof BitmapDrawable || isVectorDrawable(layer1));
            }
        }
        return false;
    }

    /**
     * Accepts the platform VectorDrawable and, by class name, other vector implementations such as
     * the androidx one; bitmaps and null are rejected.
     */
    public static boolean isVectorDrawable(Drawable d) {
        if (d == null || d instanceof BitmapDrawable) {
            return false;
        }
        if (!(d instanceof VectorDrawable)) {
            String className = d.getClass().getName();
            return className.contains("VectorDrawable") || className.contains("androidx.vectordrawable");
        }
        return true;
    }

    /**
     * Returns the padding an InsetDrawable adds beyond its child's own padding, in dp, or null
     * when no inset is found, insets are switched off or the child is missing. Example: inset
     * padding left 24 px with child padding left 8 px leaves 16 px, which pxToDp then converts.
     */
    public static Rect getInsetPadding(Drawable drawable) {
        try {
            Drawable inset = findInsetDrawable(drawable);
            if (ViewTypes.insetSupported && inset instanceof InsetDrawable && ((InsetDrawable) inset).getDrawable() != null) {
                InsetDrawable insetD = (InsetDrawable) inset;
                Rect insetOpticalPadding = new Rect();
                Rect insetPadding = new Rect();
                insetD.getPadding(insetOpticalPadding);
                insetD.getDrawable().getPadding(insetPadding);
                insetOpticalPadding.set(
                        StringUtils.pxToDp(insetOpticalPadding.left - insetPadding.left),
                        StringUtils.pxToDp(insetOpticalPadding.top - insetPadding.top),
                        StringUtils.pxToDp(insetOpticalPadding.right - insetPadding.right),
                        StringUtils.pxToDp(insetOpticalPadding.bottom - insetPadding.bottom)
                );
                return insetOpticalPadding;
            }
        } catch (Exception ignore) {
            // Any failure disables inset lookups for every later call through the shared flag.
            ViewTypes.insetSupported = false;
        }
        return null;
    }

    /**
     * Walks down through content layers and the current states of state lists until it reaches an
     * InsetDrawable; any other drawable type ends the search with null.
     */
    private static Drawable findInsetDrawable(Drawable drawable) {
        if (drawable instanceof InsetDrawable) {
            return drawable;
        }
        Drawable drawableChild = null;
        if (drawable instanceof LayerDrawable) {
            drawableChild = DrawableUtils.getContentLayer((LayerDrawable) drawable);
        } else if (drawable instanceof StateListDrawable) {
            //Drop to leaf level to avoid nested state list drawables
            drawableChild = drawable.getCurrent();
        }
        if (drawableChild != null) {
            return findInsetDrawable(drawableChild);
        }
        return null;
    }
}
