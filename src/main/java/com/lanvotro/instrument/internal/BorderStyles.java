package com.lanvotro.instrument.internal;

import android.content.Context;
import android.view.View;

import com.facebook.react.uimanager.y_2;

/**
 * The border styles of a React Native view as the view recorder reads them: the corner radii
 * (points or percentages, one for all corners or one per corner) and their resolution to a laid
 * out view.
 */
final class BorderStyles {

    private BorderStyles() {
    }

    static final class BorderRadiusStyle {
        final y_2 allCorners;
        final y_2 topLeft;
        final y_2 topRight;
        final y_2 bottomRight;
        final y_2 bottomLeft;

        BorderRadiusStyle(y_2 allCorners, y_2 topLeft, y_2 topRight, y_2 bottomRight, y_2 bottomLeft) {
            this.allCorners = allCorners;
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        boolean hasRadius() {
            return allCorners != null || topLeft != null || topRight != null || bottomRight != null || bottomLeft != null;
        }

        /**
         * The radii in points for a view of the given size; a corner without its own radius takes
         * the shared one, and right to left swaps the left and right corners.
         */
        ResolvedCornerRadii resolve(int layoutDirection, Context context, int width, int height) {
            CornerRadius tl = corner(topLeft, width, height);
            CornerRadius tr = corner(topRight, width, height);
            CornerRadius br = corner(bottomRight, width, height);
            CornerRadius bl = corner(bottomLeft, width, height);
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                return new ResolvedCornerRadii(tr, tl, bl, br);
            }
            return new ResolvedCornerRadii(tl, tr, br, bl);
        }

        private CornerRadius corner(y_2 own, int width, int height) {
            y_2 length = own != null ? own : allCorners;
            return new CornerRadius(length == null ? 0f : length.resolve(width, height));
        }
    }

    public static final class CornerRadius {
        private final float horizontal;

        CornerRadius(float horizontal) {
            this.horizontal = horizontal;
        }

        public float getHorizontal() {
            return horizontal;
        }
    }

    public static final class ResolvedCornerRadii {
        private final CornerRadius topLeft;
        private final CornerRadius topRight;
        private final CornerRadius bottomRight;
        private final CornerRadius bottomLeft;

        ResolvedCornerRadii(CornerRadius topLeft, CornerRadius topRight, CornerRadius bottomRight, CornerRadius bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        public CornerRadius getTopLeft() {
            return topLeft;
        }

        public CornerRadius getTopRight() {
            return topRight;
        }

        public CornerRadius getBottomRight() {
            return bottomRight;
        }

        public CornerRadius getBottomLeft() {
            return bottomLeft;
        }
    }

    static final class BorderConstants {
        enum BorderSide { ALL, LEFT, TOP, RIGHT, BOTTOM }

        static final BorderSide DEFAULT = BorderSide.ALL;
    }
}
