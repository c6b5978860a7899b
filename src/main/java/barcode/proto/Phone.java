package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A phone number of a scanned contact; its builder is PhoneBuilder. No field of it is read here, so it declares none.
 */
public final class Phone extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final Phone defaultInstance;

  static {
    Phone message = new Phone();
    defaultInstance = message;
    registerDefaultInstance(Phone.class, message);
  }

  public static Phone getDefaultInstance() {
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
        return new Phone();
      case NEW_BUILDER:
        return new PhoneBuilder(defaultInstance);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      default:
        return null;
    }
  }
}
