package com.facebook.react.uimanager;

/**
 * A border radius length as the instrumentation reads it from a React Native border style: a
 * number of points or a percentage of the view's width. React Native 0.74.7 has no such class, so
 * the project keeps its own under the name its callers use.
 */
public final class y_2 {
    /** How {@link #value} is meant. */
    public enum Type { POINT, PERCENT }

    private final float value;
    private final Type type;

    public y_2(float value, Type type) {
        this.value = value;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /** The same as {@link #getType()}, under the name some callers ask for. */
    public Type getUnit() {
        return type;
    }

    /** The length in points for a view of the given size; a percentage is taken of the width. */
    public float resolve(float width, float height) {
        return type == Type.PERCENT ? value * width / 100f : value;
    }
}
