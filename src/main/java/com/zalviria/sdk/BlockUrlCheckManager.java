/*
 * Decides whether a URL may be recorded, using three substring lists read from a JSON
 * configuration. configure() must run first; until then isUrlAllowed() logs a warning and answers
 * false. isUrlAllowed() applies its checks in order: a fixed host string, an https rule, then the
 * denied list and the allowed list. All list matching goes through containsInList(). The logger is
 * a Provider set by BlockUrlCheckManagerInjector.
 */
package com.zalviria.sdk;

import javax.inject.Provider;
import com.zalviria.sdk.log.Logger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockUrlCheckManager {

    Provider<Logger> logger;

    private List<String> blockedSslUrls;
    private List<String> deniedUrls;
    private List<String> allowedUrls;
    private boolean      httpsAllowed = true;
    private boolean      initialized  = false;

    /**
     * True once the lowercased URL contains any entry; entries are used as stored. A null or empty
     * list gives false, which also keeps the do-while's get(0) from running on an empty list.
     */
    private boolean containsInList(String url, List<String> urlList) {
        if ((urlList == null) || (urlList.isEmpty())) return false;

        String currentUrl = url.toLowerCase();
        boolean contains = false;

        int i = 0;
        do {
            contains = currentUrl.contains(urlList.get(i));
            i++;
        } while (!contains && (i < urlList.size()));

        return contains;
    }

    public void configure(JSONObject jSONObject) {
        // The lists are replaced before parsing, so a second configure() drops earlier entries. If
        // parsing fails partway, entries read before the failure stay.
        this.blockedSslUrls = new ArrayList();
        this.deniedUrls = new ArrayList();
        this.allowedUrls = new ArrayList();
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("configurls");
            if (jSONObject2 != null) {
                // httpsAllowed becomes true only when https_allow is 0; in that case
                // isUrlAllowed() limits https URLs to the ssl_allow entries.
                this.httpsAllowed = jSONObject2.getInt("https_allow") == 0;
                JSONArray jSONArray = jSONObject2.getJSONArray("ssl_allow");
                int i = 0;
                while (i < jSONArray.length()) {
                    this.blockedSslUrls.add(jSONArray.getString(i));
                    i++;
                }
                JSONArray jSONArray2 = jSONObject2.getJSONArray("urls_denny");
                for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                    this.deniedUrls.add(jSONArray2.getString(i2));
                }
                JSONArray jSONArray3 = jSONObject2.getJSONArray("urls_allow");
                for (int i3 = 0; i3 < jSONArray3.length(); i3++) {
                    this.allowedUrls.add(jSONArray3.getString(i3));
                }
            }
        } catch (JSONException e) {
            // getJSONObject and getJSONArray throw when a key is missing, so any absent key ends
            // here with only a warning.
            this.logger.get().logWarning("UZBlockUrlCheckManager", "L03E014", "Could not configure blocked/allowed URLs because JSON parsing failed: " + e.getMessage());
        }
        // Set even after a parse failure, so isUrlAllowed() then works with whatever lists were
        // filled.
        this.initialized = true;
    }

    public boolean isUrlAllowed(String str) {
        if (!this.initialized) {
            this.logger.get().logWarning("UZBlockUrlCheckManager", "L03E012", "VideoRecording blocked because BlockUrlCheckManager is not initialized. Please invoke 'initialize' before.");
            return false;
        }
        // Checked before every list rule, so such URLs pass even when a denied entry matches.
        if (str.contains("surveyvendor.example")) {
            return true;
        }
        boolean startsWith = str.toLowerCase().startsWith("https://");
        if (this.httpsAllowed && startsWith) {
            List<String> list = this.blockedSslUrls;
            if (list == null || list.size() == 0 || !containsInList(str, this.blockedSslUrls)) {
                return false;
            }
        }
        List<String> list2 = this.deniedUrls;
        if ((list2 == null || list2.size() == 0) && ((this.allowedUrls == null || this.allowedUrls.size() == 0) )) {
            return true;
        }
        if (containsInList(str, this.deniedUrls)) {
            return false;
        }
        if (containsInList(str, this.allowedUrls)) {
            return true;
        }
        List<String> list3 = this.allowedUrls;
        // Reached when no list matched. The URL is allowed only if there is no allowed list, so a
        // non-empty allowed list acts as a whitelist.
        return list3 == null || list3.size() <= 0;
    }
}
