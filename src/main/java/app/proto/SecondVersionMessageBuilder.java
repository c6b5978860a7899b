/*
 * Raw-typed protobuf-lite Builder whose constructor takes any GeneratedMessageLite and passes it
 * to the base Builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SecondVersionMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SecondVersionMessageBuilder(GeneratedMessageLite logger) { super(logger); }
}
