/*
 * Builder for ScanSettings, created by r case 4 around DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanSettingsBuilder extends GeneratedMessageLite.Builder<ScanSettings, ScanSettingsBuilder> implements MessageLiteOrBuilder {
    public ScanSettingsBuilder(ScanSettings message) {
        super(message);
    }
}
