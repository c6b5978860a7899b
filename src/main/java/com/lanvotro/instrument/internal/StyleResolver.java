package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

/**
 * Reads a view's background as CSS-like style: its colour, corner radius or radii, gradient
 * colours, an oval shape, and a strike-through colour for struck text.
 */
public final class StyleResolver {
    private final SdkConfig config;

    public StyleResolver(SdkConfig config) {
        this.config = config;
    }

    public NetworkStats resolve(View view) {
        return resolve(view, view.getBackground());
    }

    public NetworkStats resolve(View view, Drawable drawable) {
        NetworkStats style = new NetworkStats();
        if (drawable instanceof ColorDrawable) {
            style.connectionType = ((ColorDrawable) drawable).getColor();
        } else if (drawable instanceof GradientDrawable && Build.VERSION.SDK_INT >= 24) {
            GradientDrawable gradient = (GradientDrawable) drawable;
            if (gradient.getColor() != null) style.connectionType = gradient.getColor().getDefaultColor();
            style.active = gradient.getShape() == GradientDrawable.OVAL;
            style.bitrate = StringUtils.pxToDp(gradient.getCornerRadius());
            float[] radii = gradient.getCornerRadii();
            if (radii != null) {
                style.bitrateSamples = new Float[radii.length];
                for (int i = 0; i < radii.length; i++) style.bitrateSamples[i] = radii[i];
            }
            int[] colors = gradient.getColors();
            if (colors != null && colors.length > 1) {
                style.gcCounts = colors;
                // The orientations run clockwise from top-to-bottom (180 degrees in CSS) in 45-degree steps.
                style.frameCount = (180 + 45 * gradient.getOrientation().ordinal()) % 360;
            }
        }
        if (view instanceof TextView && (((TextView) view).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
            style.dropCount = ((TextView) view).getCurrentTextColor();
        }
        return style;
    }
}
