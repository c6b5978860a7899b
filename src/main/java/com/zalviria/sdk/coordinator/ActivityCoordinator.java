package com.zalviria.sdk.coordinator;

import com.zalviria.sdk.ActivityHost;

/**
 * Where the SDK's activities find the host that fills their fields. Coordinator keeps it equal to
 * its current component, so it is null before the SDK starts and after a study ends.
 */
public final class ActivityCoordinator {

    public static ActivityHost activityHost;

    private ActivityCoordinator() {
    }
}
