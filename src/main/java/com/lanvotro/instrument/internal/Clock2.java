/*
 * Supplies the current time as a long through its single method, now().
 */
package com.lanvotro.instrument.internal;

public interface Clock2 {
	long now();
}
