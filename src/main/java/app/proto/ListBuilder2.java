/*
 * Lite builder typed over ListMessage; ListMessage's p returns one seeded with its default
 * instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ListBuilder2 extends GeneratedMessageLite.Builder<ListMessage, ListBuilder2> implements MessageLiteOrBuilder {
    public ListBuilder2(ListMessage data) { super(data); }
}
