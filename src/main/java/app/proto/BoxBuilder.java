/*
 * Lite protobuf builder for BoxMessage; BoxMessage's p returns one seeded with its shared default
 * instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BoxBuilder extends GeneratedMessageLite.Builder<BoxMessage, BoxBuilder> implements MessageLiteOrBuilder {
    public BoxBuilder(BoxMessage data) { super(data); }
}
