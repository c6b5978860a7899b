package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds an SMS phone number and message text as a protobuf lite message, both empty strings by
 * default. A default instance is registered at class load and returned by the static accessor. r
 * answers runtime requests and keeps a cached initialized flag, which reads 2 until the runtime
 * stores 0 or 1.
 */
public final class Sms extends GeneratedMessageLite<Sms, SmsBuilder> implements MessageLiteOrBuilder {
  private static final Sms defaultInstance;

  static {
    Sms sms = new Sms();
    defaultInstance = sms;
    registerDefaultInstance(Sms.class, defaultInstance);
  }

  public static Sms getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private String phoneNumber = "";
  private String message = "";

  public final String getPhoneNumber() {
    return phoneNumber;
  }

  public final String getMessage() {
    return message;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // Returns the cached flag, boxed.
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        return newMessageInfo(
            defaultInstance,
            "",
            new Object[] {
                    "", "", "",
            });
      case 3:
        return new Sms();
      case 4:
        return new SmsBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    // The flag becomes 0 for a null argument and 1 otherwise.
    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
