/*
 * Gets each Logger call's tag and raw message, whatever the level filters decide.
 */
package com.zalviria.sdk.log;

public interface LogListener
{
    void onLog(final String tag, final String message);
}
