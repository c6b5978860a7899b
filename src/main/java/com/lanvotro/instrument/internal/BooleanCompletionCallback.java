/*
 * Forwards a completion result, cast to Boolean, to EventHelper.handleResult together with the
 * owner it was built with.
 */
package com.lanvotro.instrument.internal;

public final class BooleanCompletionCallback implements Callback2 {

    public final EventHelper owner;

    public BooleanCompletionCallback(EventHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Object args) {
        EventHelper.handleResult(owner, (Boolean) args);
    }
}
