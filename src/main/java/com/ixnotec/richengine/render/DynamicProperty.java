package com.ixnotec.richengine.render;

/**
 * One layout or style attribute of a guide's view, by its attribute name (such as
 * "layout_width"), with its value.
 */
public class DynamicProperty {

    /**
     * What the value is: a drawable, a dimension in pixels, an integer, or a value used as it is.
     */
    public enum TYPE {
        NO_VALID,
        DRAWABLE,
        DIMEN,
        INTEGER
    }

    public final String name;
    public final TYPE type;
    public final Object value;

    public DynamicProperty(String name, TYPE type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
