package node;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

/**
 * The two stack steps of the modifier-node walks in app.lorlelio.FocusRequesterPauseObserver:
 * taking the last pending node, and queueing the head node of each child layout node.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Removes and returns the last node of the stack, or null when there is none. */
    public static Modifier.Node pop(MutableVector stack) {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        return (Modifier.Node) stack.removeAt(stack.getSize() - 1);
    }

    /** Adds the head node of each child layout node of node's layout node, the last child first. */
    public static void addChildren(MutableVector stack, Modifier.Node node) {
        MutableVector children = DelegatableNodeKt.requireLayoutNode(node).get_children$ui();
        for (int i = children.getSize() - 1; i >= 0; i--) {
            stack.add(((LayoutNode) children.getContent()[i]).getNodes$ui().getHead$ui());
        }
    }
}
