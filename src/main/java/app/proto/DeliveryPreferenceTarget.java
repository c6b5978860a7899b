package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DeliveryPreferenceTarget extends GeneratedMessageLite.Builder<TextMetadata, DeliveryPreferenceTarget> implements MessageLiteOrBuilder {
    public DeliveryPreferenceTarget(TextMetadata message) { super(message); }
}
