/*
 * Raw-typed protobuf lite builder that hands its message to the base builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ElementBuilder extends GeneratedMessageLite.Builder {
    public ElementBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
