/*
 * Protobuf lite builder typed for ScoreInfo; ScoreInfo's p creates one around its default instance
 * for builder requests.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SymbolBuilder extends GeneratedMessageLite.Builder<ScoreInfo, SymbolBuilder> implements MessageLiteOrBuilder {
    public SymbolBuilder(ScoreInfo message) {
        super(message);
    }
}
