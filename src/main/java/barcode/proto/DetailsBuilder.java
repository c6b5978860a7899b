package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetailsBuilder extends GeneratedMessageLite.Builder<Details, DetailsBuilder> implements MessageLiteOrBuilder {
  public DetailsBuilder(Details b) {
    super(b);
  }
}
