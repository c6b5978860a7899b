/*
 * Final class with no members, carrying no state or behavior.
 */
package com.lanvotro.instrument.internal;

public final class EmptyHolder {
}
