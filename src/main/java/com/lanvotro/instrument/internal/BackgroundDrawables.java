package com.lanvotro.instrument.internal;

import android.graphics.drawable.GradientDrawable;

import com.facebook.react.uimanager.Spacing;

/**
 * The backgrounds of React Native views as the view recorder reads them: a filled background, a
 * filled background with a border, and a shadow. Each draws its fill (and border) and keeps the
 * style it was made from.
 */
final class BackgroundDrawables {

    private BackgroundDrawables() {
    }

    static final class RnBackgroundDrawable extends GradientDrawable {
        /** The fill color. */
        final int type;
        final BorderStyles.BorderRadiusStyle radiusStyle;

        RnBackgroundDrawable(int color, BorderStyles.BorderRadiusStyle radiusStyle) {
            this.type = color;
            this.radiusStyle = radiusStyle;
            setColor(color);
        }
    }

    static final class RnBorderDrawable extends GradientDrawable {
        /** The fill color. */
        final int type;
        final BorderStyles.BorderRadiusStyle radiusStyle;
        private final int borderColor;
        private final float borderWidth;

        RnBorderDrawable(int color, int borderColor, float borderWidth, BorderStyles.BorderRadiusStyle radiusStyle) {
            this.type = color;
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
            this.radiusStyle = radiusStyle;
            setColor(color);
            setStroke(Math.round(borderWidth), borderColor);
        }

        /** One color serves every side. */
        int getBorderColor(int side) {
            return borderColor;
        }

        float getBorderWidth() {
            return borderWidth;
        }
    }

    static final class RnShadowDrawable extends GradientDrawable {
        /** The shadow's offsets and blur, by Spacing index. */
        final Spacing shadow;
        final Integer[] colors;
        final BorderStyles.BorderRadiusStyle radiusStyle;

        RnShadowDrawable(Integer[] colors, Spacing shadow, BorderStyles.BorderRadiusStyle radiusStyle) {
            this.colors = colors;
            this.shadow = shadow;
            this.radiusStyle = radiusStyle;
            if (colors != null && colors.length > 0 && colors[0] != null) {
                setColor(colors[0]);
            }
        }
    }
}
