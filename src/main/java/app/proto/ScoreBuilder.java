/*
 * Protobuf lite builder typed for ResultMessage, passing the given message unchanged to the base
 * builder constructor.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScoreBuilder extends GeneratedMessageLite.Builder<ResultMessage, ScoreBuilder> implements MessageLiteOrBuilder {
    public ScoreBuilder(ResultMessage message) {
        super(message);
    }
}
