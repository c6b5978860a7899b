package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class Sms extends W0_2 implements A1_2 {
  private static final Sms defaultInstance;

  static {
    Sms sms = new Sms();
    defaultInstance = sms;
    W0_2.n(Sms.class, defaultInstance);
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
  public final Object r(int i, W0_2 i2) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        return new I1_2(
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

    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
