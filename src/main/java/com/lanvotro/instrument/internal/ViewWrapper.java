package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Wraps a View into a ValueSource; its parent is the view's parent view.
 */
public final class ViewWrapper implements ValueSource<View> {
    private final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    @Override
    public View getValue() {
        return view;
    }

    @Override
    public ValueSource<?> getParent() {
        return NodeAdapterFactory.createNodeAdapter(getPayload());
    }

    @Override
    public EventTypes.Event buildEvent(boolean isLeaf) {
        return new EventTypes.Event(view, isLeaf);
    }

    @Override
    public Object getPayload() {
        return view.getParent() instanceof View ? view.getParent() : null;
    }
}
