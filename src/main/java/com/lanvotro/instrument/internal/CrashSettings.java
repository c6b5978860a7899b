package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * The crash handling settings of the loaded config.
 */
public interface CrashSettings {
    boolean getSetHandler();

    boolean getWaitFlush();

    boolean getLimitDuplication();

    boolean getIgnoreQmDelegate();

    boolean getAdvancedCrashReporting();

    boolean getImmediateCrashUpload();

    List<String> getNotContains();
}
