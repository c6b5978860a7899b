/*
 * Names the participant actions that ActionOperation can post, each mapped to the path segment it
 * puts at the end of the request URL.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;

public enum ActionType {
    UNDEFINED(""),
    START_STUDY("start-study"),
    FINISH_STUDY("finish-study"),
    START_TASK("start-task"),
    FINISH_TASK("finish-task"),
    RESTART_TASK("restart-task"),
    NOTIFY_INTERCEPT("notify-intercept-on-task"),
    SUBMIT_QUESTIONNAIRE("submit-questionnaire");

    private final String endpoint;

    ActionType(String endpoint) {
        Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        // getUrl formats the action with toString, so this endpoint string reaches the URL and the
        // constant name does not.
        return this.endpoint;
    }
}
