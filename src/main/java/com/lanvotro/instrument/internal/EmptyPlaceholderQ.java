/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.lanvotro.instrument.internal;

public final class EmptyPlaceholderQ {
}
