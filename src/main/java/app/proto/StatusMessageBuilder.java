/*
 * Builder for StatusMessage, constructed in p's case 5 with the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class StatusMessageBuilder extends GeneratedMessageLite.Builder<StatusMessage, StatusMessageBuilder> implements MessageLiteOrBuilder {
    public StatusMessageBuilder(StatusMessage logger) { super(logger); }
}
