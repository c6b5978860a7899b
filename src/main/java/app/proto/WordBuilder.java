/*
 * Protobuf lite builder typed for ParagraphInfo; ParagraphInfo's p creates one around its default
 * instance for builder requests.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class WordBuilder extends GeneratedMessageLite.Builder<ParagraphInfo, WordBuilder> implements MessageLiteOrBuilder {
    public WordBuilder(ParagraphInfo message) {
        super(message);
    }
}
