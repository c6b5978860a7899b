package com.tortazo.dalsalio.tmxprofiling;

/**
 * A collector bound to the profiling session it collects for.
 */
public class BaseCollector {
    protected final ProfileContext context;

    public BaseCollector(ProfileContext context) {
        this.context = context;
    }
}
