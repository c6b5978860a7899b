/*
 * Builder for ConfigMessage2 on the protobuf-lite Builder base; p's case 5 constructs it with the
 * shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<ConfigMessage2, ConfigMessageBuilder> implements MessageLiteOrBuilder {
    public ConfigMessageBuilder(ConfigMessage2 logger) { super(logger); }
}
