/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanvotro.instrument.internal;

public final class PlaceholderHolder {
}
