/*
 * Defines string constants for the outline, block and outline-block styles.
 */
package com.ixnotec.richengine.store.nodestore;

public class StyleProperty {
    public static final String OUTLINE_BLOCK = "outline-block";
    public static final String OUTLINE = "outline";
    public static final String BLOCK = "block";
}
