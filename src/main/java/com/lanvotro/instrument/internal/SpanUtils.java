package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * The captured node of a text view: a span holding the view's text, its hint when the text is
 * empty, and the names of its compound drawables.
 */
public class SpanUtils extends ViewNode implements TextRenderer.TextLeaf {
    public String[] drawableNames;
    public String hint;

    public SpanUtils(View view) {
        super(view);
        name = "<span";
    }

    @Override
    public String getText() {
        return StringUtils.isBlank(label) ? (hint == null ? "" : hint) : label;
    }

    /** The text goes inside the element, after any background. */
    @Override
    public void applyStyleSheet(HtmlWriter writer) {
        super.applyStyleSheet(writer);
        String text = getText();
        writer.append((Object) text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }
}
