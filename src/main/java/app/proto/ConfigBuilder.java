/*
 * Raw lite builder that takes any GeneratedMessageLite as its starting instance, so its type
 * parameters go unchecked.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigBuilder(GeneratedMessageLite data) { super(data); }
}
