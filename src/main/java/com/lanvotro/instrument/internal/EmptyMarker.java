/*
 * Declares a final class with no members, so only its type matters.
 */
package com.lanvotro.instrument.internal;

public final class EmptyMarker
{
}
