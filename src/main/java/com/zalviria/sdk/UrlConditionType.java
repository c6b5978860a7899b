package com.zalviria.sdk;

/**
 * How a visited URL is compared with the URL of a condition.
 */
public enum UrlConditionType {
    EXACT,
    CONTAINS,
    NOT_CONTAINS,
    STARTS_WITH
}
