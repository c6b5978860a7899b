/*
 * Defines the app and device details a platform implementation must supply. Default methods derive
 * cleaned values from those details: a safe app name, a numeric app version, a device model
 * string, and a user-agent line built from them.
 */
package com.lanvotro.instrument.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Supplies app and device metadata.
 */
public interface DeviceInfoProvider {

    default String getUnknownValue() {
        return "unknown";
    }

    default String getReferrer() {
        return null;
    }

    default String getExtra() {
        return null;
    }

    default String getSafeAppName() {
        String appName = getRawAppName();
        // Blank input, or a name whose characters are all stripped, becomes "App".
        String s = stripInvalidChars(appName);
        // s is never null, so this comparison is safe when the raw name is null.
        s.equals(appName);
        return s;
    }

    String getInstallId();

    void setInstallId(String id);

    String getSessionId();

    default String getAppVersion() {
        String ver;
        try {
            ver = getRawVersion();
            // When the raw version does not start with a digit, it is replaced by what
            // findLastGroup returns for the pattern [0-9.]+.
            if (!StringUtils.isBlank(ver) && !StringUtils.isDouble(String.valueOf(ver.charAt(0)))) {
                ver = StringUtils.findLastGroup(ver, "[0-9.]+");
            }
        } catch (Throwable ignore) {
            ver = null;
        }
        // A blank result, a thrown error, or a version starting with a dot falls back to
        // getFallbackVersion.
        if (StringUtils.isBlank(ver) || ver.startsWith(".")) {
            ver = getFallbackVersion();
        }
        return ver;
    }

    String getFallbackVersion();

    String getDeviceId();

    String getBrand();

    String getModelName();

    String getPlatform();

    default String stripInvalidChars(String s) {
        if (StringUtils.isBlank(s)) return "App";
        // Keeps only letters, digits, underscore, hyphen, question mark and parentheses, so spaces
        // go too; for example "My App!" becomes "MyApp".
        String result = s.replaceAll("[^a-zA-Z0-9_\\-\\?\\(\\)]", ""); // remove invalid characters
        if (result.isEmpty()) return "App";
        return result;
    }

    String getRawAppName();

    String getLocale();

    String getTimezone();

    default String sanitizeName(String appName) {
        if (StringUtils.isBlank(appName)) return "App";
        // Unlike stripInvalidChars, this rejects rather than cleans. Any character outside the
        // allowed set (which also permits spaces, "!" and ":") replaces the whole name with "App".
        if (appName.matches("^[a-zA-Z_0-9 \\- \\! \\( \\) \\? \\:]*")) {
            return appName;
        } else {
            return "App";
        }
    }

    String getRawVersion();

    default String getDeviceModel() {
        try {
            List<String> models = new ArrayList<>();
            // Manufacturer and product are joined with a space and blanks are skipped, so if both
            // are blank the result is an empty string.
            if(!StringUtils.isBlank(getManufacturer())) models.add(getManufacturer());
            if(!StringUtils.isBlank(getProduct())) models.add( getProduct());
            return TextUtils.join(" ", models);
        } catch (Exception ignore){}
        return "";
    }

    String getManufacturer();

    String getProduct();

    String getOsVersion();

    String getBuildId();

    /**
     * Produces the shape "appId/version OS: Android/osVersion Device: model/Android", using the
     * cleaned app version and device model.
     */
    default String getUserAgent() {
        return getAppId() + "/" + getAppVersion() +
                " OS: Android/" + getOsVersion() +
                " Device: " + getDeviceModel() + "/Android";
    }

    JSONArray getLanguages();

    String getAppId();
}
