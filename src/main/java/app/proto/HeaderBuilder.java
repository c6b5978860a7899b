/*
 * Typed lite builder for ConfigMessage, which names it as its builder type and returns one from p.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class HeaderBuilder extends GeneratedMessageLite.Builder<ConfigMessage, HeaderBuilder> implements MessageLiteOrBuilder {
    public HeaderBuilder(ConfigMessage data) { super(data); }
}
