package com.zalviria.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * Colours of the study configuration ("rgb(r,g,b)", "rgba(r,g,b,a)" or "#rrggbb") and the
 * drawables built from them.
 */
public final class ColorParser {
    private ColorParser() {
    }

    /**
     * The colour a configuration string names; one that names none gives opaque black.
     */
    public static int parse(String value) {
        String text = value == null ? "" : value.trim().toLowerCase();
        try {
            if (text.startsWith("#")) {
                return Color.parseColor(text);
            }
            int open = text.indexOf('(');
            if ((text.startsWith("rgb(") || text.startsWith("rgba(")) && text.endsWith(")")) {
                String[] parts = text.substring(open + 1, text.length() - 1).split(",");
                int red = Integer.parseInt(parts[0].trim());
                int green = Integer.parseInt(parts[1].trim());
                int blue = Integer.parseInt(parts[2].trim());
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(alpha, red, green, blue);
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // falls through to the default
        }
        return Color.BLACK;
    }

    public static int parseColor(String value) {
        return parse(value);
    }

    /** The colour with its alpha set to the fraction given (0 to 1). */
    public static int applyAlpha(int color, float alpha) {
        return (color & 0x00FFFFFF) | (Math.round(alpha * 255) << 24);
    }

    /** Each channel scaled by factor (0.8 keeps 80%). */
    public static int darken(int color, float factor) {
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * factor),
                Math.round(Color.green(color) * factor), Math.round(Color.blue(color) * factor));
    }

    /** Each channel moved toward white by the fraction given. */
    public static int lighten(int color, float amount) {
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) + (255 - Color.red(color)) * amount),
                Math.round(Color.green(color) + (255 - Color.green(color)) * amount),
                Math.round(Color.blue(color) + (255 - Color.blue(color)) * amount));
    }

    public static ShapeDrawable createShapeDrawable(int color, Shape shape) {
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    /** The pressed image while pressed, the default one otherwise. */
    public static StateListDrawable createStateListDrawable(Context context, Bitmap defaultImage, Bitmap pressedImage) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), pressedImage));
        drawable.addState(new int[0], new BitmapDrawable(context.getResources(), defaultImage));
        return drawable;
    }

    /** The colour, darkened by pressedFactor while pressed. */
    public static StateListDrawable createButtonBackground(int color, float pressedFactor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(darken(color, pressedFactor)));
        drawable.addState(new int[0], new ColorDrawable(color));
        return drawable;
    }
}
