package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class FlagBuilder extends GeneratedMessageLite.Builder<FlagMessage, FlagBuilder> implements MessageLiteOrBuilder {
    public FlagBuilder(FlagMessage data) { super(data); }
}
