package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One element of a captured page tree: its place in the tree, its bounds in dp, how it is drawn
 * (background, opacity, rotation, scale, stacking) and the tracker it was built from. The
 * serializer writes each node as an HTML element named by {@link #name}, the start of its tag.
 */
public abstract class BaseNode implements ScreenMetrics {
    /** The captured object: a view, a layout node or null. */
    public final Object view;
    public String name = "<div";
    public String typeName = "";
    public String label;
    public NodeInfo info;
    /** Style declarations that the node's drawing adds to its element. */
    public final HtmlWriter styleWriter = new HtmlWriter();

    public int id;
    public int index;
    public int width;
    public int height;
    public int left;
    public int top;
    public int offsetX;
    public int offsetY;
    public int zIndex;
    public int elevation;
    public int backgroundColor;
    public int fontSize;
    public float alpha = 1;
    public float rotation;
    public float scaleX = 1;
    public float scaleY = 1;
    public boolean hidden;
    public boolean root;
    public boolean nonInteractive;
    public boolean hasRenderableBackground;
    public boolean hasLayerBackground;

    private BaseNode parent;
    private final List<BaseNode> children = new ArrayList<>();
    private boolean container;
    private boolean clipped;
    private float radius;

    protected BaseNode(Object view) {
        this.view = view;
    }

    public BaseNode getParent() {
        return parent;
    }

    public void setParent(BaseNode parent) {
        this.parent = parent;
    }

    public List<BaseNode> getChildren() {
        return children;
    }

    public void addChild(BaseNode child) {
        if (child != null) {
            children.add(child);
        }
    }

    public void setContainer(boolean container) {
        this.container = container;
    }

    public boolean isRoot() {
        return root;
    }

    /** Reads the node's styles from what it captures; the bounds come first. */
    public void applyStyles() {
        updateLayoutBounds();
    }

    public void updateLayoutBounds() {
    }

    /**
     * Stacking follows elevation unless an explicit z-index was set, and a container clips its
     * children as a view group does.
     */
    public void prepare() {
        if (zIndex == 0) {
            zIndex = elevation;
        }
        if (container && !clipped) {
            styleWriter.put("overflow", Flags.HIDDEN);
            clipped = true;
        }
    }

    /** Applies the corner radius, at most half the shorter side, to the style. */
    public void measure() {
        if (radius > 0) {
            int limit = Math.min(width, height) / 2;
            int dp = StringUtils.pxToDp(radius);
            styleWriter.put("border-radius", Integer.valueOf(limit > 0 ? Math.min(dp, limit) : dp), Flags.UNIT);
            radius = 0;
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** The label the tracker read as the node's visible text; a non-blank one also names it. */
    public void isNonInteractive(String text) {
        if (!StringUtils.isBlank(text)) {
            label = text;
        }
    }

    public void applyHidden(boolean hidden) {
        this.hidden = this.hidden || hidden;
    }

    /** Written before the element: nothing for most nodes. */
    public void writeHeader(HtmlWriter html) {
    }

    /** Written inside the element after its start tag: nothing for most nodes. */
    public void applyStyleSheet(HtmlWriter html) {
    }

    /** A background the capture draws as an image is referred to by the node's id. */
    public void writeBackground(HtmlWriter html) {
        html.append((Object) "<img class=\"bg\" src=\"#").append((Object) Integer.toString(id)).append((Object) "\">");
    }

    /** The element's own style, beyond position and colour. */
    public String buildStyle() {
        return styleWriter.toString();
    }

    /** A root element is closed by the page, every other one by the serializer. */
    public boolean needsClosing() {
        return !root;
    }

    public boolean isModal() {
        return false;
    }

    public String getElementId() {
        return info == null || info.name == null ? "" : info.name;
    }

    public List<String> getClassNames() {
        return Collections.emptyList();
    }

    @Override
    public void setScale(float scale) {
        alpha = scale;
    }

    @Override
    public void setOrientation(int orientation) {
        rotation = orientation;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getLeft() {
        return left + offsetX;
    }

    @Override
    public int getTop() {
        return top + offsetY;
    }

    /** For a node, the background colour; 0 means none. */
    @Override
    public int getDpi() {
        return backgroundColor;
    }

    /** For a node, its opacity. */
    @Override
    public float getScale() {
        return alpha;
    }

    @Override
    public float getFontScale() {
        return fontSize;
    }

    @Override
    public HtmlWriter getLayout() {
        return new HtmlWriter().append((Object) buildStyle());
    }

    @Override
    public boolean isVisible() {
        return !hidden;
    }

    @Override
    public String toString() {
        return typeName + '@' + id + '[' + left + ',' + top + ' ' + width + 'x' + height + ']';
    }
}
