package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class BarcodeInfo extends W0_2 implements A1_2 {
  private static final BarcodeInfo defaultInstance;

  static {
    BarcodeInfo barcodeInfo = new BarcodeInfo();
    defaultInstance = barcodeInfo;
    W0_2.n(BarcodeInfo.class, barcodeInfo);
  }

  public static BarcodeInfo getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private String rawValue = "";
  private String displayValue = "";
  private Details primaryInfo;
  private Details secondaryInfo;
  private String contentUrl = "";
  private String email = "";
  private String phone = "";

  public final Details getSecondaryInfo() {
    Details details = this.secondaryInfo;
    return details == null ? Details.getDefaultInstance() : details;
  }

  public final Details getPrimaryInfo() {
    Details details = this.primaryInfo;
    return details == null ? Details.getDefaultInstance() : details;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public final String getDisplayValue() {
    return displayValue;
  }

  public final String getContentUrl() {
    return contentUrl;
  }

  public final String getEmail() {
    return email;
  }

  public final String getPhone() {
    return phone;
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
            new Object[] {"", "", "", "", "", "", "", ""
            });
      case 3:
        return new BarcodeInfo();
      case 4:
        return new BarcodeInfoBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    return null;
  }
}
