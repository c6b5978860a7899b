/*
 * Builder for ScannerConfig; its working constructor accepts any GeneratedMessageLite and is
 * called by r case 4 with DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScannerConfigBuilder
        extends GeneratedMessageLite.Builder<ScannerConfig, ScannerConfigBuilder>
        implements MessageLiteOrBuilder {
    // Always throws.
    public ScannerConfigBuilder() {
        super(null);
        throw null;
    }

    public ScannerConfigBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
