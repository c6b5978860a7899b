package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects what one tree build makes; flush ends the build and empties the collection.
 */
public final class SessionConfig implements NodeCollector {
    private final List<Object> collected = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void collect(LayoutSnapshot snapshot) {
        collected.add(snapshot);
    }

    @Override
    public void collect(ComposeNodeInfo info) {
        collected.add(info);
    }

    @Override
    public void collect(ViewTracker tracker) {
        collected.add(tracker);
    }

    @Override
    public void collect(ViewNode node) {
        collected.add(node);
    }

    public void flush() {
        collected.clear();
    }
}
