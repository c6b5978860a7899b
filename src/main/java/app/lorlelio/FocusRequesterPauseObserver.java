/*
 * Saves the focused child of focus targets reachable from a FocusRequester when its lifecycle
 * pauses. onStateChanged ignores every event except ON_PAUSE. On pause it takes the requester's
 * modifier nodes and, for each one, first searches the node itself and its delegate chain for a
 * FocusTargetNode, then searches the node's child subtree. A true result from saveFocusedChild
 * also skips all remaining requester nodes, not just the current one.
 */
package app.lorlelio;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierNode;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusRestorerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.collection.MutableVector;

import androidx.compose.ui.internal.InlineClassHelperKt;

import androidx.compose.ui.node.DelegatingNode;
import node.NodeTraversal;

/**
 * Observes a lifecycle and, on pause, walks the focus nodes attached to the requester, stopping at
 * the first focus target whose saveFocusedChild returns true.
 */
public final class FocusRequesterPauseObserver implements LifecycleEventObserver {
    /**
     * Read only on pause; the observer holds no other state between events.
     */
    public final FocusRequester requester;

    public FocusRequesterPauseObserver(FocusRequester focusRequester) {
        requester = focusRequester;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source,
                                     Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            MutableVector focusRequesterNodes = requester.getFocusRequesterNodes$ui();
            // With no requester nodes, a warning goes to standard output and nothing is saved.
            if (focusRequesterNodes.getSize() == 0) {
                System.out.println(
                        "FocusRelatedWarning: \n" +
                                "   FocusRequester is not initialized. Here are some possible fixes:\n" +
                                "\n" +
                                "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" +
                                "   2. Did you forget to add a Modifier.focusRequester() ?\n" +
                                "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" +
                                "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                );
                return;
            }

            int size = focusRequesterNodes.getSize();
            // Iterates the backing array only up to the size read above; slots past that size are
            // not touched.
            Object[] content = focusRequesterNodes.content;

            for (int i = 0; i < size; ++i) {
                FocusRequesterModifierNode focusRequesterNode = (FocusRequesterModifierNode) content[i];

                // Check the requester's own node and its delegates first
                Modifier.Node curNode = focusRequesterNode.getNode();
                // Created lazily, only when a delegating node has two or more delegates carrying
                // the mask bit.
                MutableVector stack = null;
                Modifier.Node subtreeStartChild = curNode;
                // Each pass examines one node. A FocusTargetNode is tried directly, a delegating
                // node with the mask bit is expanded, and anything else falls through to take the
                // next node from the stack.
                while (subtreeStartChild != null) {
                    if (subtreeStartChild instanceof FocusTargetNode) {
                        if (FocusRestorerKt.saveFocusedChild((FocusTargetNode) subtreeStartChild)) {
                            return;
                        }
                    } else if (((subtreeStartChild.getKindSet$ui() & 0b10000000000) != 0)
                            && subtreeStartChild instanceof DelegatingNode) {
                        Modifier.Node node = ((DelegatingNode) subtreeStartChild).getDelegate$ui();
                        // Counts delegates in the chain that carry the mask bit. The first is kept
                        // in subtreeStartChild; once a second turns up, both it and every later
                        // match are pushed onto the stack. For example, with delegates A (bit), B
                        // (no bit), C (bit): A is held, then at C the stack receives A and then C,
                        // and subtreeStartChild becomes null.
                        int count = 0;
                        while (node != null) {
                            if ((node.getKindSet$ui() & 0b10000000000) != 0) {
                                count++;
                                if (count == 1) {
                                    subtreeStartChild = node;
                                } else {
                                    if (stack == null) {
                                        stack = new MutableVector(new Modifier.Node[16], 0);
                                    }
                                    if (subtreeStartChild != null) {
                                        stack.add(subtreeStartChild);
                                        subtreeStartChild = null;
                                    }
                                    stack.add(node);
                                }
                            }
                            node = node.getChild$ui();
                        }
                        // Exactly one match continues the loop with that delegate without touching
                        // the stack; zero matches or several fall through to the pop below.
                        if (count == 1) {
                            continue;
                        }
                    }
                    // The walk ends once NodeTraversal.pop yields null.
                    subtreeStartChild = NodeTraversal.pop(stack);
                }

                // Then walk the children of the requester's node
                Modifier.Node node = focusRequesterNode.getNode();
                // An unattached node throws an IllegalStateException here, after the delegate
                // search above has already run.
                if (!node.isAttached()) {
                    InlineClassHelperKt.throwIllegalStateException("visitChildren called on an unattached node");
                }

                // Holds branches still to visit; removing from the end makes the walk depth-first.
                MutableVector backwardsCompatNodes = new MutableVector(new Modifier.Node[16], 0);
                Modifier.Node ch = node.getChild$ui();
                // Without a direct child, the node's children are queued through
                // NodeTraversal.addChildren instead.
                if (ch == null) {
                    NodeTraversal.addChildren(backwardsCompatNodes, node);
                } else {
                    backwardsCompatNodes.add(ch);
                }
                while (backwardsCompatNodes.getSize() != 0) {
                    Modifier.Node branch =
                            (Modifier.Node) backwardsCompatNodes.removeAt(backwardsCompatNodes.getSize() - 1);
                    // A branch whose aggregate child kind set lacks the bit is not scanned itself;
                    // only its children are queued.
                    if ((branch.getAggregateChildKindSet$ui() & 0b10000000000) == 0) {
                        NodeTraversal.addChildren(backwardsCompatNodes, branch);
                    } else {
                        Modifier.Node node1 = branch;
                        // Scans down the branch's child chain and handles only the first node
                        // carrying the bit, then breaks. Nodes below it in the chain, and that
                        // branch's children, are not queued.
                        while (node1 != null) {
                            if ((node1.getKindSet$ui() & 0b10000000000) != 0) {
                                {
                                    // Each matched node starts with no stack and runs the same
                                    // delegate search as above.
                                    stack = null;
                                    Modifier.Node subtreeStartChild1 = node1;
                                    while (subtreeStartChild1 != null) {
                                        if (subtreeStartChild1 instanceof FocusTargetNode) {
                                            if (FocusRestorerKt.saveFocusedChild((FocusTargetNode) subtreeStartChild1)) {
                                                return;
                                            }
                                        } else if (((subtreeStartChild1.getKindSet$ui() & 0b10000000000) != 0)
                                                && subtreeStartChild1 instanceof DelegatingNode) {
                                            Modifier.Node node2 = ((DelegatingNode) subtreeStartChild1).getDelegate$ui();
                                            int count = 0;
                                            while (node2 != null) {
                                                if ((node2.getKindSet$ui() & 0b10000000000) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        subtreeStartChild1 = node2;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new MutableVector(new Modifier.Node[16], 0);
                                                        }
                                                        if (subtreeStartChild1 != null) {
                                                            stack.add(subtreeStartChild1);
                                                            subtreeStartChild1 = null;
                                                        }
                                                        stack.add(node2);
                                                    }
                                                }
                                                node2 = node2.getChild$ui();
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        subtreeStartChild1 = NodeTraversal.pop(stack);
                                    }
                                }
                                break;
                            }
                            node1 = node1.getChild$ui();
                        }
                    }
                }
            }
        }
    }
}
