package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SyleRixWrapper extends GeneratedMessageLite.Builder<ElementInfo, SyleRixWrapper> implements MessageLiteOrBuilder {
    public SyleRixWrapper(ElementInfo message) { super(message); }
}
