package com.lanvotro.instrument.internal;

/**
 * Builds the HTML of a captured page: raw markup, and CSS declarations written as
 * "name:value;" for the style attribute of an element. A form that takes a condition writes
 * nothing when the condition is false. Every method returns the writer, so calls chain.
 */
public final class HtmlWriter {
    private final StringBuilder out;

    public HtmlWriter() {
        this(16);
    }

    public HtmlWriter(int capacity) {
        out = new StringBuilder(capacity);
    }

    /** Starts a page: the document head, titled with the page name. */
    public HtmlWriter begin(String pageName, boolean legacy) {
        out.append("<!DOCTYPE html><html");
        if (legacy) {
            out.append(" class=\"legacy\"");
        }
        out.append("><head><title>").append(escape(pageName)).append("</title></head>");
        return this;
    }

    /** Raw markup, written as it stands. */
    public HtmlWriter append(Object markup) {
        out.append(markup);
        return this;
    }

    public HtmlWriter append(String name, Object value) {
        return declare(name, value, "");
    }

    /** A length in dp, written in px. */
    public HtmlWriter append(String name, int value) {
        return declare(name, value, Flags.UNIT);
    }

    public HtmlWriter append(String name, int value, String unit) {
        return declare(name, value, unit);
    }

    public HtmlWriter append(String name, String value, boolean condition) {
        return condition ? declare(name, value, "") : this;
    }

    public HtmlWriter appendIf(String name, String value, boolean condition) {
        return append(name, value, condition);
    }

    public HtmlWriter style(String name, Object value) {
        return declare(name, value, "");
    }

    /** A length in dp, written in px. */
    public HtmlWriter style(String name, int value) {
        return declare(name, value, Flags.UNIT);
    }

    public HtmlWriter style(String name, int value, boolean condition) {
        return condition ? declare(name, value, "") : this;
    }

    public HtmlWriter style(String name, float value, boolean condition) {
        return condition ? declare(name, value, "") : this;
    }

    public HtmlWriter style(String name, String value, boolean condition) {
        return condition ? declare(name, value, "") : this;
    }

    public HtmlWriter style(String name, int value, String unit, boolean condition) {
        return condition ? declare(name, value, unit) : this;
    }

    public HtmlWriter put(String name, Object value) {
        return declare(name, value, "");
    }

    /** The value followed by the rest of the declaration, e.g. 2 and "px solid rgb(0,0,0)". */
    public HtmlWriter put(String name, Integer value, String rest) {
        return declare(name, value, rest);
    }

    /** A linear gradient at the given angle in degrees through the given colours. */
    public HtmlWriter putArray(int angle, int[] colors) {
        StringBuilder gradient = new StringBuilder("linear-gradient(").append(angle).append("deg");
        for (int color : colors) {
            gradient.append(',').append(StringUtils.colorToRgbString(color));
        }
        return declare("background", gradient.append(')'), "");
    }

    /**
     * Corner radii in px, clockwise from the top left, written in dp; a radius is at most half the
     * node's shorter side.
     */
    public HtmlWriter putFloats(Float[] radii, ViewNode node) {
        int limit = Math.min(node.width, node.height) / 2;
        StringBuilder value = new StringBuilder();
        for (Float radius : radii) {
            int dp = StringUtils.pxToDp(radius == null ? 0 : radius);
            if (value.length() > 0) {
                value.append(' ');
            }
            value.append(limit > 0 ? Math.min(dp, limit) : dp).append(Flags.UNIT);
        }
        return declare("border-radius", value, "");
    }

    /** The text size relative to the default, e.g. 1.3 gives "font-size:130%;". */
    public HtmlWriter fontScale(float scale) {
        return declare("font-size", Math.round(scale * 100), "%");
    }

    /** Adds the declarations that another writer holds. */
    public HtmlWriter layout(HtmlWriter declarations) {
        if (declarations != null) {
            out.append(declarations.out);
        }
        return this;
    }

    /**
     * Opens the element of a node, whose name is the start of its tag (e.g. "<div"): its id,
     * classes and the given style, then what the node writes inside it.
     */
    public HtmlWriter openElement(HtmlWriter style, BaseNode node) {
        out.append(node.name);
        String id = node.getElementId();
        if (!StringUtils.isBlank(id)) {
            out.append(" id=\"").append(escape(id)).append('"');
        }
        if (node.getClassNames() != null && !node.getClassNames().isEmpty()) {
            out.append(" class=\"").append(escape(String.join(" ", node.getClassNames()))).append('"');
        }
        if (style != null && !style.isEmpty()) {
            out.append(" style=\"").append(style.out).append('"');
        }
        out.append('>');
        node.applyStyleSheet(this);
        return this;
    }

    /** Closes the element that openElement opened: a node named "<div" gets "</div>". */
    public HtmlWriter closeElement(BaseNode node) {
        out.append("</").append(node.name.substring(1)).append('>');
        return this;
    }

    public boolean isEmpty() {
        return out.length() == 0;
    }

    @Override
    public String toString() {
        return out.toString();
    }

    private HtmlWriter declare(String name, Object value, String unit) {
        out.append(name).append(':').append(value).append(unit).append(';');
        return this;
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
