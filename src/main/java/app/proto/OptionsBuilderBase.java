/*
 * Lite builder whose message type is TextLayout; the constructor hands the given TextLayout to the
 * base builder as its starting instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class OptionsBuilderBase extends GeneratedMessageLite.Builder<TextLayout, OptionsBuilderBase> implements MessageLiteOrBuilder {
    public OptionsBuilderBase(TextLayout data) { super(data); }
}
