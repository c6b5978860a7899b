/*
 * Immutable holder for the one zone action that was resolved for a node.
 */
package com.lanvotro.instrument.internal;

public final class ActionResult {
    private final ImpressionZoneAction zoneAction;

    public ActionResult(ImpressionZoneAction zoneAction) {
        this.zoneAction = zoneAction;
    }

    public final ImpressionZoneAction getZoneAction() {
        return this.zoneAction;
    }
}
