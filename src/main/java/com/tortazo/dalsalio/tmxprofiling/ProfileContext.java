package com.tortazo.dalsalio.tmxprofiling;

/**
 * The running profiling session that the collectors belong to.
 */
public class ProfileContext {
}
