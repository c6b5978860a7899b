/*
 * Raw-typed protobuf lite builder that passes its message unchanged to the base builder
 * constructor.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScriptBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScriptBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
