/*
 * Logging sink with an overload that marks the message as multiline.
 */
package com.lanvotro.instrument.internal;

public interface MessageSink {

    void log(String event);

    void log(String event, boolean multiline);

}
