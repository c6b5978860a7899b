package com.lanvotro.instrument.internal;

/**
 * Internal failures that stop the SDK; the code is what the error listener and the log get.
 */
public enum ErrorCode {
    FLUTTER_SERVICE_EXCEPTION("flutter_service_exception"),
    EVENT_ENGINE_GET_START_EVENT_CALLBACK_EXCEPTION("event_engine_get_start_event_callback_exception");

    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }
}
