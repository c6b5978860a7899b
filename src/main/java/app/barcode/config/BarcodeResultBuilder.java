/*
 * Builder for BarcodeResult; BarcodeResult.r case 4 calls its one constructor with
 * DEFAULT_INSTANCE as the starting message.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeResultBuilder extends GeneratedMessageLite.Builder<BarcodeResult, BarcodeResultBuilder> implements MessageLiteOrBuilder {
    public BarcodeResultBuilder(BarcodeResult message) {
        super(message);
    }
}
