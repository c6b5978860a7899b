/*
 * Builds one string from the permission names in the profile's network info during collect, and
 * later publishes it under the user-permissions key in addParams. addParams therefore adds nothing
 * until a collect call has stored a value.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class PermissionsCollector extends ProfileCollector {
    public String permissions;

    public PermissionsCollector(long j, boolean z) {
        super(j, z);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_USER_PERM;
    }

    @Override
    public void addParams(Map<String, String> map) {
        // A null map, or a value that PermissionUtils.isNullOrEmpty rejects, leaves the map
        // unchanged.
        if (map != null && !PermissionUtils.isNullOrEmpty(this.permissions)) {
            map.put(FirebaseKeys.USER_PERMISSIONS.getKey(), this.permissions);
        }
    }

    @Override
    public void collect(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        // Needs a config, network info and a non-empty name list; otherwise the previous value
        // stays. The map argument is not used here.
        if (profileData.getConfig() != null && profileData.getNetworkInfo() != null && !profileData.getNetworkInfo().permissionNames.isEmpty()) {
            this.permissions = LocaleUtil.getUserPermissions(profileData.getConfig().context, profileData.getNetworkInfo().permissionNames);
        }
    }
}
