package com.lanvotro.instrument.internal;

/**
 * Shared by the screen recorder and the view capture; it holds no state of its own.
 */
public final class ComposeViewUtils {
}
