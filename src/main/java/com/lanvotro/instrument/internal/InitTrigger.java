/*
 * Empty marker class; DebugLog's static initializer creates one instance.
 */
package com.lanvotro.instrument.internal;

public final class InitTrigger {}
