package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

/**
 * A scrolling Compose node with the scroll state that drives it (a ScrollState, LazyListState,
 * LazyGridState or PagerState) and the scroll totals measured from its deltas.
 */
public final class ScrollTarget extends ScrollLayoutSnapshot {
    private static final String[] STATE_FIELDS = {"state", "scrollState"};
    private final Object state;
    public int primaryTotal;
    public int secondaryTotal;
    /** Deltas go to the secondary total (horizontal scrolling). */
    public boolean secondaryAxis;
    public int scrollLeft;
    public int scrollTop;

    public ScrollTarget(Object state) {
        this.state = state;
    }

    /** The scroll state held by the node's scroll modifier, or null when it has none. */
    static Object findScrollState(LayoutNode node) {
        Object modifier = ComposeNodeUtil.findModifierNode(node, "Scroll");
        if (modifier == null) return null;
        for (String name : STATE_FIELDS) {
            for (Class<?> c = modifier.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    Object value = f.get(modifier);
                    if (value != null) return value;
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return null;
    }

    public Object getState() {
        return state;
    }

    public Object getTarget() {
        return state;
    }

    public void addDelta(int delta) {
        if (secondaryAxis) {
            scrollLeft += delta;
        } else {
            scrollTop += delta;
        }
    }

    public void setPending(boolean pending) {
        isScrolling = pending;
    }
}
