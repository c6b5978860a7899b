/*
 * Builder for DetectorOptions; r case 4 uses the one-argument constructor, passing
 * DEFAULT_INSTANCE as the starting message.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DetectorOptionsBuilder extends GeneratedMessageLite.Builder<DetectorOptions, DetectorOptionsBuilder> implements MessageLiteOrBuilder {

    // Always throws.
    public DetectorOptionsBuilder() {
        super(null);
        throw null;
    }

    public DetectorOptionsBuilder(DetectorOptions message) {
        super(message);
    }
}
