/*
 * Empty final class with no fields, methods or behavior.
 */
package com.lanvotro.instrument.internal;

public final class ImportScreens {}
