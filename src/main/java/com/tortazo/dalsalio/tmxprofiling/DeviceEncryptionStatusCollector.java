/*
 * Reads the encryption status and the enabled status from the profile configuration in collect,
 * then writes both into the caller's map in putValues; collect must run first, or the defaults (0
 * and null) are reported.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class DeviceEncryptionStatusCollector extends ProfileCollector {

    private int encryptionStatus = 0;
    private String deviceEnabledStatus;

    public DeviceEncryptionStatusCollector(long collectionID, boolean back) {
        super(collectionID, back);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_ENCRYPT_AND_STATUS;
    }

    @Override
    public void putValues(Map<String, String> values) {
        if (values == null) {
            return;
        }

        values.put(FirebaseKeys.DEVICE_ENCRYPTION_STATUS.getValue(), String.valueOf(encryptionStatus));
        values.put(FirebaseKeys.DEVICE_DEV_ENABLED_STATUS.getValue(), deviceEnabledStatus);
    }

    @Override
    public void collect(ProfileData data, Map<String, String> previousData) throws InterruptedException {
        if (data.getConfig() != null) {
            encryptionStatus = LocaleUtil.getEncryptionStatus(data.getConfig());
            deviceEnabledStatus = LocaleUtil.getDeviceEnabledStatus(data.getConfig());
            if (deviceEnabledStatus != null) {
                // Reduces the raw text to "true" only when it equals "1"; "0" or any other text
                // gives "false", and a null stays null.
                deviceEnabledStatus = String.valueOf(deviceEnabledStatus.compareTo("1") == 0);
            }
        }
    }
}
