package com.zalviria.sdk;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The study being validated and run: its tag, its addresses and the rules its filters check. It is
 * filled from the study's JSON, whose keys are the property names below.
 */
public class StudyProfile {
    private String tag;
    private String studyUrl;
    private String baseUrl;
    private int studyId;
    private String resourcesPath;
    private long delayMillis;
    private boolean customTag;
    private boolean enabled;
    private int tiOne;
    private int tiEach;
    private String restrictedIps = "";
    private String allowedIps = "";
    private int minWidth;
    private int minHeight;
    private Set<String> deviceTypes = new HashSet<>();
    private Set<String> apiLevels = new HashSet<>();
    private Set<String> deviceFamilies = new HashSet<>();
    private String groupId;
    private String cookieSuffix;
    private int cookieDays;
    private int completeCookieDays;
    private int incompleteCookieHours;
    private boolean saveCompleteCookie;
    private boolean saveIncompleteCookie;
    private boolean interceptAccepted;
    private long interceptDelay;
    private String sessionId;

    /**
     * Replaces every rule with the one the JSON gives, or its default when the key is missing.
     */
    public void fill(JSONObject json) {
        baseUrl = json.optString("baseUrl", null);
        studyUrl = json.optString("studyUrl", baseUrl);
        studyId = json.optInt("studyId", 0);
        resourcesPath = json.optString("resourcesPath", null);
        delayMillis = json.optLong("delayMillis", 0L);
        customTag = json.optBoolean("customTag", false);
        enabled = json.optBoolean("enabled", false);
        tiOne = json.optInt("tiOne", 1);
        tiEach = json.optInt("tiEach", 1);
        restrictedIps = json.optString("restrictedIps", "");
        allowedIps = json.optString("allowedIps", "");
        minWidth = json.optInt("minWidth", 0);
        minHeight = json.optInt("minHeight", 0);
        deviceTypes = toSet(json.optJSONArray("deviceTypes"));
        apiLevels = toSet(json.optJSONArray("apiLevels"));
        deviceFamilies = toSet(json.optJSONArray("deviceFamilies"));
        groupId = json.optString("groupId", null);
        cookieSuffix = json.optString("cookieSuffix", null);
        cookieDays = json.optInt("cookieDays", 0);
        completeCookieDays = json.optInt("completeCookieDays", 0);
        incompleteCookieHours = json.optInt("incompleteCookieHours", 0);
        saveCompleteCookie = json.optBoolean("saveCompleteCookie", false);
        saveIncompleteCookie = json.optBoolean("saveIncompleteCookie", false);
        interceptAccepted = json.optBoolean("interceptAccepted", false);
        interceptDelay = json.optLong("interceptDelay", 0L);
        sessionId = json.optString("sessionId", null);
    }

    private static Set<String> toSet(JSONArray array) {
        Set<String> set = new HashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.optString(i));
            }
        }
        return set;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStudyUrl() {
        return studyUrl;
    }

    public void setStudyUrl(String studyUrl) {
        this.studyUrl = studyUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getStudyId() {
        return studyId;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public boolean isCustomTag() {
        return customTag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTiOne() {
        return tiOne;
    }

    public int getTiEach() {
        return tiEach;
    }

    public String getRestrictedIps() {
        return restrictedIps;
    }

    public String getAllowedIps() {
        return allowedIps;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public Set<String> getDeviceTypes() {
        return deviceTypes;
    }

    public Set<String> getApiLevels() {
        return apiLevels;
    }

    public Set<String> getDeviceFamilies() {
        return deviceFamilies;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCookieSuffix() {
        return cookieSuffix;
    }

    public int getCookieDays() {
        return cookieDays;
    }

    public int getCompleteCookieDays() {
        return completeCookieDays;
    }

    public int getIncompleteCookieHours() {
        return incompleteCookieHours;
    }

    public boolean shouldSaveCompleteCookie() {
        return saveCompleteCookie;
    }

    public boolean shouldSaveIncompleteCookie() {
        return saveIncompleteCookie;
    }

    public boolean isInterceptAccepted() {
        return interceptAccepted;
    }

    public long getInterceptDelay() {
        return interceptDelay;
    }

    public String getSessionId() {
        return sessionId;
    }
}
