/*
 * Marker tracking action that ActionResolver skips when it chooses a zone.
 */
package com.lanvotro.instrument.internal;

public final class EmptyAction implements TrackingAction {

}
