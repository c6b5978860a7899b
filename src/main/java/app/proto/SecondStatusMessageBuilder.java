/*
 * Raw protobuf-lite Builder, so its constructor accepts any GeneratedMessageLite rather than one
 * fixed message class.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SecondStatusMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SecondStatusMessageBuilder(GeneratedMessageLite logger) { super(logger); }
}
