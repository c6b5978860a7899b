package com.lanvotro.instrument.internal;

/**
 * The extra style that the config's "css.extra_style" adds to every Compose element: only its
 * layout text is written; it has no colour, opacity, font scale or bounds of its own.
 */
public final class ElementStyle implements ScreenMetrics {
    private final String css;

    public ElementStyle(String css) {
        this.css = css;
    }

    @Override
    public void setScale(float scale) {
    }

    @Override
    public void setOrientation(int orientation) {
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getLeft() {
        return 0;
    }

    @Override
    public int getTop() {
        return 0;
    }

    @Override
    public int getDpi() {
        return 0;
    }

    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public float getFontScale() {
        return 0;
    }

    @Override
    public HtmlWriter getLayout() {
        return new HtmlWriter().append((Object) css);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
