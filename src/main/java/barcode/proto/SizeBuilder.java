/*
 * Builder for Size; the constructor that takes a Size is the one r and newBuilder depend on.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class SizeBuilder extends GeneratedMessageLite.Builder<Size, SizeBuilder> implements MessageLiteOrBuilder {
  // This constructor always fails with a NullPointerException.
  public SizeBuilder() {
    super(null);
    throw null;
  }

  public SizeBuilder(Size b) {
    super(b);
  }
}
