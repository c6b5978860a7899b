package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class BarcodeEmail extends W0_2 implements A1_2 {
  private static final BarcodeEmail defaultInstance;

  static {
    BarcodeEmail emails = new BarcodeEmail();
    defaultInstance = emails;
    W0_2.n(BarcodeEmail.class, defaultInstance);
  }

  public static BarcodeEmail getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private int type;
  private String address = "";
  private String subject = "";
  private String body = "";

  public final String getAddress() {
    return address;
  }

  public final String getBody() {
    return body;
  }

  public final String getSubject() {
    return subject;
  }

  // Maps the stored type 0, 1, 2 to 1, 2, 3; any other value yields 1.
  public final int getType() {
    int i = this.type;
    int result = (i != 0) ? (i != 1 ? (i != 2 ? 0 : 3) : 2) : 1;
    if ((result == 0)) {
      result = 1;
    }
    return result;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  public final Object r(int i, W0_2 i2) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new I1_2(
            defaultInstance,
            "",
            new Object[] {
              "", "", EmailTypeVerifier.INSTANCE, "", "", "",
            });
      case 3:
        return new BarcodeEmail();
      case 4:
        return new BarcodeEmailBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    return null;
  }
}
