package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class AdvertisingIdCollector extends ProfileCollector {

    private String advertisingId;

    public AdvertisingIdCollector(long collectorTimeoutMs) {
        super(collectorTimeoutMs);
    }

    @Override
    public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_ADVERTISING_ID; }

    @Override
    public void addParams(Map<String, String> params)
    {
        if (params != null && PermissionUtils.isNonEmpty(advertisingId)) {
            params.put(FirebaseKeys.ADVERTISING_ID.getKey(), advertisingId);
        }
    }

    /**
     * When a config is present, take the advertising ID from the profile data's URL
     * if one is set; otherwise derive it from the config, but only if no ID was
     * stored yet.
     */
    @Override
    public void readInput(ProfileData profileData, Map<String, String> params) throws InterruptedException
    {
        if (profileData.getConfig() != null) {
            if (PermissionUtils.isNonEmpty(profileData.getUrl())) {
                // A non-empty URL replaces any stored ID on every read, even one derived from the
                // config earlier.
                advertisingId = profileData.getUrl(); // Pass URL through instead
            } else if (PermissionUtils.isEmpty(advertisingId)) {
                advertisingId = LocaleUtil.normalize(profileData.getConfig());
            }
        }
    }
}
