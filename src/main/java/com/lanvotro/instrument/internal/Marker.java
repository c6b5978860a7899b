/*
 * An empty interface that declares no methods or constants.
 */
package com.lanvotro.instrument.internal;

public interface Marker {
}
