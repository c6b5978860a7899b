package com.tortazo.dalsalio;

/**
 * Receives the result of a profiling run started by {@link TMXProfiling#profile}.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
