/*
 * Fetches a cookie from the given cookie source while reading input, then adds it to the profile
 * parameters under the device software ID key, so readInput must run before addParams for anything
 * to be added.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class CookieCollector extends ProfileCollector {

    private final CookieSource cookieSource;
    private String cookie;

    public CookieCollector(long collectorTimeoutMs, CookieSource cookieSource) {
        super(collectorTimeoutMs);
        this.cookieSource = cookieSource;
    }

    @Override
    public CollectorType getCollectorType() { return CollectorType.COLLECTOR_TYPE_COOKIE; }

    /**
     * Add the fetched cookie to the profile parameters.
     */
    @Override
    public void addParams(Map<String, String> params)
    {
        if (params != null && !PermissionUtils.isEmpty(cookie)) {
            params.put(FirebaseKeys.DEVICE_SOFTWARE_ID.getKey(), cookie);
        }
    }

    /**
     * When a config is present, fetch the cookie from the cookie source once.
     */
    @Override
    public void readInput(ProfileData profileData, Map<String, String> params) throws InterruptedException
    {
        if (profileData.getConfig() != null) {
            // A null result lets a later call fetch again, while an empty result is kept, blocks
            // refetching, and is skipped by addParams.
            if (cookie == null) {
                cookie = CookieFetcher.fetch(cookieSource);
            }
        }
    }
}
