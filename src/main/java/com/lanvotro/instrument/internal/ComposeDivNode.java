package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class ComposeDivNode extends ComposeNode
{
    public ComposeDivNode(LayoutNode layoutNode) {
        super(layoutNode);
    }

    @Override
    public final void applyStyleSheet(HtmlWriter htmlWriter)
    {
        super.applyStyleSheet(htmlWriter);
        // The node is tracked before its id is requested, so the emitted id refers to a tracked
        // node.
        EventLogger.track(node);
        htmlWriter.append((Object) "<div id=\"")
                .append((Object) EventLogger.getNodeId(node))
                .append((Object) "\" style=\"");
        // Scroll offsets are written only for scrollable trackers, converted from pixels to dp.
        if (info instanceof ScrollTarget)
        {
            ScrollTarget scroller = (ScrollTarget) info;
            htmlWriter.append(Flags.SCROLL_LEFT, StringUtils.pxToDp(scroller.scrollLeft), Flags.UNIT_PX);
            htmlWriter.append(Flags.SCROLL_TOP, StringUtils.pxToDp(scroller.scrollTop), Flags.UNIT_PX);
        }
        htmlWriter.append((Object) "\" class=\"s cl\">");
    }
}
