/*
 * Builder for Pair2, which p's case 5 creates from the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class PairBuilder extends GeneratedMessageLite.Builder<Pair2, PairBuilder> implements MessageLiteOrBuilder {
    public PairBuilder(Pair2 logger) { super(logger); }
}
