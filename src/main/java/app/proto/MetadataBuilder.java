/*
 * Typed lite builder for MetadataMessage; MetadataMessage's p returns one seeded with its shared
 * default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class MetadataBuilder extends GeneratedMessageLite.Builder<MetadataMessage, MetadataBuilder> implements MessageLiteOrBuilder {
    public MetadataBuilder(MetadataMessage data) { super(data); }
}
