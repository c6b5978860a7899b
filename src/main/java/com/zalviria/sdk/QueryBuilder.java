/*
 * Collects device and app details through setters and renders them as a URL query string, adding
 * the SDK's custom variables when any are set.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.facade.ZalviriaSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class QueryBuilder {
    private String userCode;
    private String screenResolution;
    private String osVersion;
    private String device;
    private String appVersion;
    private String clientName;
    private String sdkVersion;

    public QueryBuilder() {

    }

    /**
     * Produces text such as uc=u1&sr=1080x1920&... with the keys in a fixed order. Values are
     * appended as given, and a field never set appears as the text null, because
     * StringBuilder.append writes a null String that way.
     */
    public String buildQueryString() {
        StringBuilder stringBuilder = new StringBuilder(256);
        stringBuilder.append("uc=");
        stringBuilder.append(userCode);
        stringBuilder.append("&sr=");
        stringBuilder.append(screenResolution);
        stringBuilder.append("&mos=");
        stringBuilder.append(osVersion);
        stringBuilder.append("&dev=");
        stringBuilder.append(device);
        stringBuilder.append("&appv=");
        stringBuilder.append(appVersion);
        stringBuilder.append("&cn=");
        stringBuilder.append(clientName);
        stringBuilder.append("&sdkv=");
        stringBuilder.append(sdkVersion);
        JSONObject customVars = ZalviriaSDK.customVars();
        // The customVars parameter is added only for a non-null object with at least one key. Its
        // JSON text is URL-encoded, so {"a":1} becomes %7B%22a%22%3A1%7D.
        if (customVars != null && customVars.length() > 0) {
            // Holds the unencoded JSON, which is what gets sent if encoding throws.
            String encodedVars = customVars.toString();

            try {
                encodedVars = URLEncoder.encode(customVars.toString(), "UTF-8");
            }  catch (UnsupportedEncodingException ex) {

            }
            CharSequence customVarsParam = "&customVars=" + encodedVars;

            stringBuilder.append(customVarsParam);
        }

        return stringBuilder.toString();
    }

    public void setUserCode(String value) {
        userCode = value;
    }

    public void setScreenResolution(String value) {
        screenResolution = value;
    }

    public void setOsVersion(String value) {
        osVersion = value;
    }

    public void setDevice(String value) {
        device = value;
    }

    public void setAppVersion(String value) {
        appVersion = value;
    }

    public void setClientName(String value) {
        clientName = value;
    }

    public void setSdkVersion(String value) {
        sdkVersion = value;
    }
}
