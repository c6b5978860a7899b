package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The name of a scanned contact. No field of it is read here, so it declares none.
 */
public final class PersonName extends GeneratedMessageLite<PersonName, PersonNameBuilder> implements MessageLiteOrBuilder {
  private static final PersonName defaultInstance;

  static {
    PersonName message = new PersonName();
    defaultInstance = message;
    registerDefaultInstance(PersonName.class, message);
  }

  public static PersonName getDefaultInstance() {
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
        return new PersonName();
      case NEW_BUILDER:
        return new PersonNameBuilder(defaultInstance);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      default:
        return null;
    }
  }
}
