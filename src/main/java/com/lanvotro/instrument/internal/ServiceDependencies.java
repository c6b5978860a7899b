package com.lanvotro.instrument.internal;

/**
 * Bundles six collaborators that are passed together to dependent services. The fields are fixed
 * at construction, and their protected access reaches only same-package code, because the class is
 * final.
 */
public final class ServiceDependencies {

    protected final TransformFactory store;
    protected final PageTracker settings;
    protected final ConfigStore sdkContext;
    /**
     * A second ConfigStore kept alongside the main one. The constructor does not check that either
     * is non-null.
     */
    protected final ConfigStore fallbackContext;
    protected final EventRecorder primaryRecorder;
    protected final EventRecorder secondaryRecorder;

    public ServiceDependencies(TransformFactory store,
                               PageTracker settings,
                               ConfigStore sdkContext,
                               ConfigStore fallbackContext,
                               EventRecorder primaryRecorder,
                               EventRecorder secondaryRecorder) {
        this.store = store;
        this.settings = settings;
        this.sdkContext = sdkContext;
        this.fallbackContext = fallbackContext;
        this.primaryRecorder = primaryRecorder;
        this.secondaryRecorder = secondaryRecorder;
    }
}
