package com.lanvotro.instrument.internal;

/**
 * Event kinds sent with EventReporter.capture. No code in the tree gives their numbers, so each
 * kind's code is its ordinal; callers read it as code, id, key or value.
 */
public enum RequestType {
    ACCESSIBILITY_MODE_ENABLED, APP_RESUME, APP_SUB_PAGE, APP_SUSPEND, APP_TYPE, NATIVE_NETWORK_STATUS, QM_VERSION, ROTATION_EVENT, SURVEY_ID_OFFSET;

    public final int code = ordinal();
    public final int id = code;
    public final int key = code;
    public final int value = code;
}
