package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class OptionsBuilder extends GeneratedMessageLite.Builder<OptionsMessage, OptionsBuilder> implements MessageLiteOrBuilder {
    public OptionsBuilder(OptionsMessage message) { super(message); }
}
