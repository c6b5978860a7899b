package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A postal address of a scanned contact. No field of it is read here, so it declares none.
 */
public final class Address extends GeneratedMessageLite<Address, AddressBuilder> implements MessageLiteOrBuilder {
  private static final Address defaultInstance;

  static {
    Address message = new Address();
    defaultInstance = message;
    registerDefaultInstance(Address.class, message);
  }

  public static Address getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case BUILD_MESSAGE_INFO:
        // proto2 flags, then a field count of zero
        return newMessageInfo(defaultInstance, "\u0001\u0000", null);
      case NEW_MUTABLE_INSTANCE:
        return new Address();
      case NEW_BUILDER:
        return new AddressBuilder(defaultInstance);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      default:
        return null;
    }
  }
}
