package com.zalviria.sdk;

/**
 * A visited URL that met a condition; the condition is the intercept's target.
 */
public class UrlInterceptEvent {
    private final UrlCondition condition;
    private final String url;

    public UrlInterceptEvent(UrlCondition condition, String url) {
        this.condition = condition;
        this.url = url;
    }

    public UrlCondition getCondition() {
        return condition;
    }

    public String getUrl() {
        return url;
    }
}
