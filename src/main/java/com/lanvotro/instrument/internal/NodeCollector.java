package com.lanvotro.instrument.internal;

/**
 * Receives each snapshot, tracker and node made while a view tree is built.
 */
public interface NodeCollector {
    void collect(LayoutSnapshot snapshot);

    void collect(ComposeNodeInfo info);

    void collect(ViewTracker tracker);

    void collect(ViewNode node);
}
