package com.lanvotro.instrument.internal;

/**
 * A class with no members.
 */
public final class ZoneMatcher {
}
