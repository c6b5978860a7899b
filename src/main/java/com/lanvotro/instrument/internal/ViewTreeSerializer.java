package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.List;

public final class ViewTreeSerializer {

    private final BaseNode node;
    public List<ViewScrollTracker> elements;

    public ViewTreeSerializer(BaseNode node) {
        this.node = node;
        this.elements = new ArrayList<>();
    }

    private ViewTreeSerializer(final BaseNode node, final List<ViewScrollTracker> elements) {
        this.node = node;
        this.elements = elements;
    }

    private void writeNode(final HtmlWriter html) {
        if (node != null) {
            if (node instanceof WebViewNode) {
                Session.flushState(node.id);
            }
            node.prepare();
            html.openElement(buildJson(), node);
            writeChildren(html);
            if (node.needsClosing()) {
                html.closeElement(node);
            }
        }
    }

    public String toJson() {
        final HtmlWriter html = new HtmlWriter(200);
        try {
            node.writeHeader(html);
            writeNode(html);
        } catch (Exception ignored) {
        }
        return html.toString();
    }

    public void writeJson(final HtmlWriter html) {
        try {
            node.writeHeader(html);
            writeNode(html);
        } catch (Exception ignored) {
        }
    }

    /**
     * this serializes the attributes of this node's element.
     *
     * @return the writer holding the attributes of the node
     */
    public HtmlWriter buildJson() {
        final HtmlWriter html = new HtmlWriter(60);
        node.measure();
        writeElement(html, node);
        final boolean isDecorRoot = node.isRoot();
        html.style(Flags.ROOT_STYLE, "none", isDecorRoot && !node.typeName.equals("DecorView"));
        final String rotationStyle = rotationStyle(node);
        html.style(Flags.Z_INDEX, node.zIndex, node.zIndex != 0)
                .style("transform", rotationStyle, !rotationStyle.isEmpty());

        if (node.info instanceof ViewScrollTracker) {
            elements.add((ViewScrollTracker) node.info);
        }

        return html;
    }

    /**
     * this serializes the children elements of the screen
     *
     * @param html the output stream
     */
    private void writeChildren(final HtmlWriter html) {
        final List<BaseNode> children = node.getChildren();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                new ViewTreeSerializer(children.get(i), elements).writeNode(html);
            }
        }
    }

    /**
     * Write the element position and style
     *
     * @param html        the output stream
     * @param screenDraw  the element to be written to output
     */
    public static void writeElement(final HtmlWriter html, final ScreenMetrics screenDraw) {
        writePosition(html, screenDraw);
        writeStyle(html, screenDraw);
        if (screenDraw instanceof ViewCapture) {
            // no extra style for this type
        } else if (screenDraw instanceof ComposeNodeInfo) {
            ElementStyle style = ((ComposeNodeInfo) screenDraw).elementStyle;
            if (style != null) {
                writeStyle(html, style);
            }
        }
    }

    /**
     * write out the style information of the element
     *
     * @param html        the output stream
     * @param screenDraw  the element to be written to output
     */
    private static void writeStyle(final HtmlWriter html, final ScreenMetrics screenDraw) {
        final boolean hidden = screenDraw.getDpi() == 0 || screenDraw instanceof BaseNode && ((BaseNode) screenDraw).hidden;
        html.style(Flags.BACKGROUND_COLOR, StringUtils.colorToRgbString(screenDraw.getDpi()), !hidden);
        html.style("opacity", screenDraw.getScale(), screenDraw.getScale() < 1);
        if(screenDraw.getFontScale() != 0)
            html.fontScale(screenDraw.getFontScale());
        html.layout(screenDraw.getLayout());
    }

    /**
     * write out the position information of the element
     *
     * @param html        the output stream
     * @param screenDraw  the element to be written to output
     */
    private static void writePosition(final HtmlWriter html, final ScreenMetrics screenDraw) {
        if (screenDraw instanceof ComposeNodeInfo && ((ComposeNodeInfo) screenDraw).initialPosition) {
            html.style("position", (Object) "initial");
        } else {
            html.style(Flags.WIDTH, screenDraw.getWidth()).style(Flags.HEIGHT, screenDraw.getHeight());
        }
        html.style(Flags.TOP, screenDraw.getTop(), Flags.UNIT, screenDraw.getTop() != 0)
            .style(Flags.LEFT, screenDraw.getLeft(), Flags.UNIT, screenDraw.getLeft() != 0);
    }

    private String rotationStyle(final BaseNode node) {
        final StringBuilder sb = new StringBuilder();
        if (node.rotation != 0) {
            sb.append("rotate(").append(node.rotation).append("deg) ");
        }
        if (node.scaleX != 1) {
            sb.append("scaleX(").append(node.scaleX).append(") ");
        }
        if (node.scaleY != 1) {
            sb.append("scaleY(").append(node.scaleY).append(") ");
        }
        return sb.toString();
    }

}
