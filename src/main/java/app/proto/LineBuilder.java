/*
 * Protobuf lite builder typed for ScriptInfo; ScriptInfo's p creates one from its default instance
 * on builder requests.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class LineBuilder extends GeneratedMessageLite.Builder<ScriptInfo, LineBuilder> implements MessageLiteOrBuilder {
    public LineBuilder(ScriptInfo message) {
        super(message);
    }
}
