package com.zalviria.sdk;

/**
 * One condition of an intercept: the URL to compare visited URLs with, and how.
 */
public class UrlCondition {
    private final String id;
    private final UrlConditionType type;
    private final String url;

    public UrlCondition(String id, UrlConditionType type, String url) {
        this.id = id;
        this.type = type;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public UrlConditionType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
