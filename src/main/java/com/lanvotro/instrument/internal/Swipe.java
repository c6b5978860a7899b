package com.lanvotro.instrument.internal;

public class Swipe {

    public final float endX;
    public final float endY;
    private final float startX;
    private final float startY;
    public final int axis;
    public final int direction;

    public Swipe(float startX, float startY, float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
        this.startX = startX;
        this.startY = startY;
        // Equal distances count as horizontal, so a zero-length swipe is horizontal.
        this.axis = Math.abs(endY - startY) > Math.abs(endX - startX) ? Axis.VERTICAL : Axis.HORIZONTAL;

        if (axis == Axis.VERTICAL) {
            // An increasing coordinate (down or right) maps to NEGATIVE, a decreasing or unchanged
            // one to POSITIVE.
            this.direction = endY - startY > 0 ? Direction.NEGATIVE : Direction.POSITIVE;
        } else {
            this.direction = endX - startX > 0 ? Direction.NEGATIVE : Direction.POSITIVE;
        }
    }

    public final float deltaX() {
        return endX - startX;
    }

    public final float deltaY() {
        return endY - startY;
    }

    public final float absDeltaX() {
        return Math.abs(endX - startX);
    }

    public final float absDeltaY() {
        return Math.abs(endY - startY);
    }

    @Override
    public String toString() {
        return this.startX + ", " + this.startY + " | " + this.endX + ", " + this.endY;
    }

    public static final class Direction {

        protected Direction() {
        }

        public static final int POSITIVE = 1;
        public static final int NEGATIVE = 2;
        private static final int[] VALUES = {POSITIVE, NEGATIVE};

        public static int[] values() {
            // Returns a copy so callers cannot change the shared array.
            return VALUES.clone();
        }
    }

    public static final class Axis {

        protected Axis() {
        }

        public static final int HORIZONTAL = 1;
        public static final int VERTICAL = 2;
        private static final int[] VALUES = {HORIZONTAL, VERTICAL};

        public static int[] values() {
            return VALUES.clone();
        }
    }
}
