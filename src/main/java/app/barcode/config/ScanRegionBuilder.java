/*
 * Builder for ScanRegion; r case 4 creates it with DEFAULT_INSTANCE as its starting message.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanRegionBuilder extends GeneratedMessageLite.Builder<ScanRegion, ScanRegionBuilder> implements MessageLiteOrBuilder {
    // Always throws.
    public ScanRegionBuilder() {
        super(null);
        throw null;
    }

    public ScanRegionBuilder(ScanRegion message) {
        super(message);
    }
}
