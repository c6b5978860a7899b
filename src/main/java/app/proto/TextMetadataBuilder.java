/*
 * Raw-typed protobuf lite builder that wraps a given message; only the one-argument constructor
 * hands a real message to the base builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TextMetadataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // This constructor always fails.
    public TextMetadataBuilder() {
        super((GeneratedMessageLite)null);
        // throw null raises a NullPointerException.
        throw null;
    }

    public TextMetadataBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
