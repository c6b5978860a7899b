/*
 * Builder for BarcodeInfo, created from the shared default by operation 4 of BarcodeInfo's r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeInfoBuilder extends GeneratedMessageLite.Builder<BarcodeInfo, BarcodeInfoBuilder> implements MessageLiteOrBuilder {
  public BarcodeInfoBuilder(BarcodeInfo b) {
    super(b);
  }
}
