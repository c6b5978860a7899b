package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * Adds no behaviour beyond wrapping a layout node.
 */
final class ComposeLayoutNode extends ComposeNode
{
    public ComposeLayoutNode(LayoutNode node)
    {
        super(node);
    }
}
