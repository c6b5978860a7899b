/*
 * Mandatory filter that passes only when the running Android API level is listed in the profile
 * and the device's phone or tablet form matches a listed family. Device types are read but never
 * rejected. isAllowed runs all three checks, and each failing check writes its own message into
 * reason.
 */
package com.zalviria.sdk;

import android.content.Context;
import android.os.Build;

import com.zalviria.sdk.log.Logger;

import java.util.Set;

public class DeviceAndOsFilter implements Filter {
    Context context;
    StudyProfile profile;
    DeviceUtils device;
    Logger logger;

    private String reason = "";

    private boolean checkDeviceTypes(Set<String> deviceTypes) {
        // Device types are not checked; every type passes.
        for(String deviceType: deviceTypes) {
        }
        return true;
    }

    private boolean checkApiLevels(Set<String> apiLevels) {
        // Each entry is parsed as a decimal integer and must equal SDK_INT exactly. A non-numeric
        // entry throws NumberFormatException, and an empty set fails.
        for(String level: apiLevels) {
            if(Integer.parseInt(level)==Build.VERSION.SDK_INT) {
                return true;
            }
        }
        reason = "Not supported Android API level "+Build.VERSION.SDK_INT;
        return false;
    }

    private boolean checkDeviceFamilies(Set<String> deviceFamilies) {
        for(String family: deviceFamilies) {
            if(family.equalsIgnoreCase("AndroidTablet") && device.isTablet()) {
                return true;
            }
            if(family.equalsIgnoreCase("AndroidPhone") && !device.isTablet()) {
                return true;
            }
            // "Android" matches phones and tablets alike; an empty family set fails.
            if(family.equalsIgnoreCase("Android")) {
                return true;
            }
        }
        reason = "The study is not enabled for "+((device.isTablet()) ? "Android Tablet": "Android Phone");
        return false;
    }

    @Override
    public boolean isAllowed() {

        // All three checks run before the && so every message is written. When both the API level
        // and the family fail, the family message, written last, is what getReason returns.
        boolean device = checkDeviceTypes(profile.getDeviceTypes());
        boolean version = checkApiLevels(profile.getApiLevels());
        boolean family = checkDeviceFamilies(profile.getDeviceFamilies());

        return device && version && family;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isMandatory() {
        return true;
    }

    @Override
    public String getName() {
        return "DeviceAndOsFilter";
    }
}
