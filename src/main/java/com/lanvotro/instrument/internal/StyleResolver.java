package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Reads a view's background as CSS-like style (colour, corner radius or radii, gradient colours,
 * border), and a strike-through colour for struck text.
 */
public final class StyleResolver {
    private final SdkConfig config;

    public StyleResolver(SdkConfig config) {
        this.config = config;
    }

    public NetworkStats resolve(View view) {
        return resolve(view, view.getBackground());
    }

    /**
     * The style reader of the view's kind: a card, a chip or a Material button is read from the
     * view; otherwise the background drawable is read by its class (colour, gradient, shape, or
     * the getters that other drawables offer).
     */
    public NetworkStats resolve(View view, Drawable drawable) {
        NetworkStats style;
        if (view instanceof CardView) {
            style = new CardViewInfo(view);
        } else if (view instanceof Chip) {
            style = new ChipInfo(view);
        } else if (ViewTypes.isMaterialButton(view) || drawable instanceof MaterialShapeDrawable) {
            style = new MaterialButtonInfo(view, drawable);
        } else if (drawable instanceof ColorDrawable) {
            style = new ColorDrawableInfo(drawable);
        } else if (drawable instanceof GradientDrawable) {
            style = new GradientDrawableInfo(drawable);
        } else if (drawable instanceof ShapeDrawable) {
            style = new ShapeDrawableInfo(drawable);
        } else if (drawable != null) {
            style = new ReflectedDrawableInfo(drawable);
        } else {
            style = new NetworkStats();
        }
        if (view instanceof TextView && (((TextView) view).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
            style.dropCount = ((TextView) view).getCurrentTextColor();
        }
        return style;
    }
}
