/*
 * Builder for TimedCounter; p's case 5 creates it from the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TimedCounterBuilder extends GeneratedMessageLite.Builder<TimedCounter, TimedCounterBuilder> implements MessageLiteOrBuilder {
    public TimedCounterBuilder(TimedCounter logger) { super(logger); }
}
