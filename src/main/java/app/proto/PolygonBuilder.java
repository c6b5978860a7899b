/*
 * Typed lite builder for PolygonMessage, which p returns with the shared default instance as its
 * seed.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class PolygonBuilder extends GeneratedMessageLite.Builder<PolygonMessage, PolygonBuilder> implements MessageLiteOrBuilder {
    public PolygonBuilder(PolygonMessage data) { super(data); }
}
