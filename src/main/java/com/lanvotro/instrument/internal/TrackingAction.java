/*
 * Marker interface for the actions resolved for a node.
 */
package com.lanvotro.instrument.internal;

public interface TrackingAction {
}
