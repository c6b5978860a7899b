package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TextBlockBuilder extends GeneratedMessageLite.Builder<WordInfo, TextBlockBuilder> implements MessageLiteOrBuilder {
    public TextBlockBuilder(WordInfo message) {
        super(message);
    }
}
