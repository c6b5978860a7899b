/*
 * Checks the device for root paths taken from the profile's network info and stores how many were
 * found and which ones. collect keeps the results in public string fields, and addFields copies
 * them into the caller's map. If collect skipped its work, both values stay null.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.List;
import java.util.Map;

/**
 * This collector is responsible for checking if device is rooted or not.
 *
 */

public class RootDetectionCollector extends ProfileCollector {

    public String rootDetectionPath;
    public String rootDetectionPathCount;

    public RootDetectionCollector(long startTime, boolean testMode) {
        super(startTime, testMode);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_ROOT_DETECTION;
    }

    @Override
    public void addFields(final Map<String, String> newFields) {
        if (newFields == null) {
            return;
        }
        newFields.put(FirebaseKeys.ROOT_DETECTION_PATH_COUNT.getKey(), rootDetectionPathCount);
        // The joined path list is passed through truncate with a limit of 2048 before it is
        // stored.
        newFields.put(FirebaseKeys.ROOT_DETECTION_PATH_STR.getKey(), PermissionUtils.truncate(rootDetectionPath, 2048));

    }

    @Override
    public void collect(final ProfileData iProfileData, final Map<String, String> oProfileResponse) throws InterruptedException {

        // Runs only when a config and network info exist and the candidate root path list is
        // non-empty; otherwise the earlier values remain.
        if ((iProfileData.getConfig() != null) && (iProfileData.getNetworkInfo() != null) && (!iProfileData.getNetworkInfo().rootPaths.isEmpty())) {
            final List<String> foundRootPaths = LocaleUtil.findRootPaths(iProfileData.getConfig(), iProfileData.getNetworkInfo().rootPaths);
            rootDetectionPathCount = String.valueOf(foundRootPaths.size());
            // The found paths are joined with ";" into one string, while the count is kept
            // separately in rootDetectionPathCount.
            rootDetectionPath = PermissionUtils.join(foundRootPaths, ";", true);
        }
    }
}
