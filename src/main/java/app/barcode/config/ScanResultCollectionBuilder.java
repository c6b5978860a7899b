/*
 * Builder for ScanResultCollection; r case 4 constructs it with DEFAULT_INSTANCE as the starting
 * message.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanResultCollectionBuilder extends GeneratedMessageLite.Builder<ScanResultCollection, ScanResultCollectionBuilder> implements MessageLiteOrBuilder {
    public ScanResultCollectionBuilder(ScanResultCollection message) {
        super(message);
    }
}
