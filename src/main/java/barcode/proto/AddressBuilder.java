package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AddressBuilder extends GeneratedMessageLite.Builder<Address, AddressBuilder> implements MessageLiteOrBuilder {
  public AddressBuilder(Address b) {
    super(b);
  }
}
