package com.lanvotro.instrument.internal;

/**
 * The collector addresses that the config gives: the event base URL, the report (log) URL, the
 * rate-limit URL and the hash-check URL.
 */
public final class IngestUrls {
    private final UserState userState;
    private volatile String baseUrl;
    private volatile String logEndpoint;
    private volatile String rateLimitUrl;
    private volatile String hashCheckUrl;

    public IngestUrls(UserState userState) {
        this.userState = userState;
    }

    public void setUrls(String baseUrl, String logEndpoint, String rateLimitUrl, String hashCheckUrl) {
        this.baseUrl = baseUrl;
        this.logEndpoint = logEndpoint;
        this.rateLimitUrl = rateLimitUrl;
        this.hashCheckUrl = hashCheckUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLogEndpoint() {
        return logEndpoint;
    }

    public String getHashCheckUrl() {
        return hashCheckUrl;
    }
}
