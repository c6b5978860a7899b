/*
 * Defines the context keys for an item container's background, border, padding and side margins,
 * and the setters an implementing view calls to apply them; general padding and per-side padding
 * use separate keys.
 */
package com.ixnotec.richengine.render.widgets;

public interface ItemContainerContext {

    // item container properties
    String BACKGROUND_COLOR = "itemBackground";
    String BORDER_RADIUS = "itemBorderRadius";
    String BORDER_WIDTH = "itemBorderWidth";
    String PADDING = "itemPadding";
    String PADDING_LEFT = "itemPaddingLeft";
    String PADDING_RIGHT = "itemPaddingRight";
    String PADDING_TOP = "itemPaddingTop";
    String PADDING_BOTTOM = "itemPaddingBottom";
    String MARGIN_LEFT = "itemMarginLeft";
    String MARGIN_RIGHT = "itemMarginRight";
    String BORDER_COLOR = "itemBorder";

    void setContainerMargin();

    void setContainerPadding();

    void setBackgroundColor();

    void setBorderRadius();

    void setBorderWidth();

    void setBorderColor();

}
