package com.zalviria.sdk;

import java.util.List;

/**
 * An intercept that fires once, on the first visited URL that meets one of its conditions.
 */
public class UrlIntercept {
    private final List<UrlCondition> conditions;
    private boolean matched;

    public UrlIntercept(List<UrlCondition> conditions) {
        this.conditions = conditions;
    }

    public List<UrlCondition> getConditions() {
        return conditions;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}
