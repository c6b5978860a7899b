/*
 * Declares access to a ZoneTracker and an EventDispatcher; ConfigStore supplies both from its
 * current SdkSession.
 */
package com.lanvotro.instrument.internal;

public interface ComponentAccess {

    ZoneTracker getEventPipeline();

    EventDispatcher getTimerState();

}
