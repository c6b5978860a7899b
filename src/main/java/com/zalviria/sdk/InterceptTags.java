package com.zalviria.sdk;

/**
 * Tags that mark the windows of the intercept screen as the SDK's own.
 */
public final class InterceptTags {

    public static final String DECOR = "zalviria_intercept_decor";

    private InterceptTags() {
    }
}
