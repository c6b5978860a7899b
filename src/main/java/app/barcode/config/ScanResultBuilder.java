/*
 * Builder for ScanResult, constructed by r case 4 with DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanResultBuilder extends GeneratedMessageLite.Builder<ScanResult, ScanResultBuilder> implements MessageLiteOrBuilder {
    public ScanResultBuilder(ScanResult message) {
        super(message);
    }
}
