/*
 * Builder for BarcodeContact, created from the shared default by operation 4 of BarcodeContact's
 * r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeContactBuilder extends GeneratedMessageLite.Builder<BarcodeContact, BarcodeContactBuilder> implements MessageLiteOrBuilder {
  public BarcodeContactBuilder(BarcodeContact b) {
    super(b);
  }
}
