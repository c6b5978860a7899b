package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * The event that a node of the screen (a view or a Compose node) stands for: the node, and
 * whether it is a leaf (for a Compose node: whether it has clickable modifiers).
 */
public final class EventTypes {
    private EventTypes() {
    }

    public static class Event {
        public final Object target;
        public final boolean leaf;

        public Event(Object target, boolean leaf) {
            this.target = target;
            this.leaf = leaf;
        }
    }

    public static final class NodeEvent extends Event {
        public final LayoutNode node;

        public NodeEvent(LayoutNode node, boolean clickable) {
            super(node, clickable);
            this.node = node;
        }
    }
}
