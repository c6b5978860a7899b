/*
 * Builder for BarcodeEmail, created from the shared default by operation 4 of BarcodeEmail's r.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeEmailBuilder extends GeneratedMessageLite.Builder<BarcodeEmail, BarcodeEmailBuilder> implements MessageLiteOrBuilder {
  public BarcodeEmailBuilder(BarcodeEmail b) {
    super(b);
  }
}
