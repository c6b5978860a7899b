/*
 * Builder for ScanRegionList; newBuilder reaches it through createBuilder, which lands in r case 4
 * with DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanRegionListBuilder extends GeneratedMessageLite.Builder<ScanRegionList, ScanRegionListBuilder> implements MessageLiteOrBuilder {
    // Always throws.
    public ScanRegionListBuilder() {
        super(null);
        throw null;
    }

    public ScanRegionListBuilder(ScanRegionList message) {
        super(message);
    }
}
