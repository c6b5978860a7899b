/*
 * Reads the device name from the profile configuration in collect and puts it into the caller's
 * map under the device-name key in putValues.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

/**
 * This class implements a {@link ProfileCollector} collecting the device name.
 */

public class DeviceNameCollector extends ProfileCollector {

    private String deviceName;

    public DeviceNameCollector(long collectionID) {
        super(collectionID);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_NAME;
    }

    @Override
    public void putValues(Map<String, String> values) {
        if (values == null) {
            return;
        }

        values.put(FirebaseKeys.DEVICE_NAME.getValue(), deviceName);
    }

    @Override
    public void collect(ProfileData data, Map<String, String> previousData) {
        if (data.getConfig() != null) {
            deviceName = LocaleUtil.getDeviceName(data.getConfig());

            // A missing name becomes an empty string, so putValues stores "" rather than null;
            // without a configuration the field stays null.
            if (deviceName == null) {
                deviceName = "";
            }
        }
    }
}
