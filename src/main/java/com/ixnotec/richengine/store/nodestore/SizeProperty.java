/*
 * Defines string constants for small, medium and large sizes, where small and medium also come in
 * left and right variants.
 */
package com.ixnotec.richengine.store.nodestore;

public class SizeProperty {
    public static final String SMALL_LEFT = "small-left";
    public static final String SMALL_RIGHT = "small-right";
    public static final String SMALL = "small";
    public static final String MEDIUM_LEFT = "medium-left";
    public static final String MEDIUM_RIGHT = "medium-right";
    public static final String MEDIUM = "medium";
    public static final String LARGE = "large";
}
