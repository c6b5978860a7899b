package com.zalviria.sdk.customviews;

/**
 * The way an arrow points.
 */
public enum Direction {
    NORTH,
    EAST,
    SOUTH,
    WEST
}
