/*
 * Builder for VersionMessage, which p's case 5 constructs with the shared default instance as its
 * argument.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class VersionMessageBuilder extends GeneratedMessageLite.Builder<VersionMessage, VersionMessageBuilder> implements MessageLiteOrBuilder {
    public VersionMessageBuilder(VersionMessage logger) { super(logger); }
}
