package com.zalviria.sdk.presentation;

// Marker value for actions that carry no payload.
public final class PlaceholderValue {
    private static final Object PLACEHOLDER = new Object();

    public static Object getPlaceholder() { return PLACEHOLDER; }
}
