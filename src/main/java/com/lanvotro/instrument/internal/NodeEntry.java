/*
 * Immutable record pairing a key and value with a node id and an enabled flag.
 */
package com.lanvotro.instrument.internal;

public final class NodeEntry {

    private final Object key, value;
    private final int nodeId;
    private final boolean enabled;

    public NodeEntry(int nodeId, Object key, Object value, boolean enabled) {
        this.nodeId = nodeId;
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    public final int getNodeId() {
        return nodeId;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the node id and enabled flag have getters; key and value appear only in this string.
     */
    @Override
    public final String toString() {
        return "{" + key + " -> " + value + ", node=" + nodeId + '}';
    }

}
