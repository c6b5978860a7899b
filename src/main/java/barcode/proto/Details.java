package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Details of a scanned barcode's primary or secondary information, as BarcodeInfo holds them. No field of it is read here, so it declares none.
 */
public final class Details extends GeneratedMessageLite<Details, DetailsBuilder> implements MessageLiteOrBuilder {
  private static final Details defaultInstance;

  static {
    Details message = new Details();
    defaultInstance = message;
    registerDefaultInstance(Details.class, message);
  }

  public static Details getDefaultInstance() {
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
        return new Details();
      case NEW_BUILDER:
        return new DetailsBuilder(defaultInstance);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      default:
        return null;
    }
  }
}
