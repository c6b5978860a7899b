/*
 * Returns the aggregate child kind set read from the head of the node's chain.
 */
package androidx.compose.foundation;

import androidx.compose.ui.node.LayoutNode;

public final class a0_2 {
    public static int a(LayoutNode node) {
        return node.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release();
    }
}
