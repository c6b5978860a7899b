package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * One entry of a ScanResult. No field of it is read here, so it declares none.
 */
public final class ScanEntry extends GeneratedMessageLite<ScanEntry, ScanEntryBuilder> implements MessageLiteOrBuilder {
  private static final ScanEntry defaultInstance;

  static {
    ScanEntry message = new ScanEntry();
    defaultInstance = message;
    registerDefaultInstance(ScanEntry.class, message);
  }

  public static ScanEntry getDefaultInstance() {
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
        return new ScanEntry();
      case NEW_BUILDER:
        return new ScanEntryBuilder(defaultInstance);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      default:
        return null;
    }
  }
}
