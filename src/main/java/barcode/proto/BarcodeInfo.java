/*
 * Carries the decoded result of one barcode as a protobuf lite message: raw and display text,
 * optional primary and secondary Details messages, and content URL, email and phone strings. One
 * empty instance is created and registered when the class loads, and r answers the runtime's
 * requests with new instances, builders, the field table or that default. The string getters
 * return the stored text. The two Details getters fall back to Details' default instance, so
 * callers never receive null.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeInfo extends GeneratedMessageLite<BarcodeInfo, BarcodeInfoBuilder> implements MessageLiteOrBuilder {
  private static final BarcodeInfo defaultInstance;

  static {
    BarcodeInfo barcodeInfo = new BarcodeInfo();
    defaultInstance = barcodeInfo;
    registerDefaultInstance(BarcodeInfo.class, barcodeInfo);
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
    // secondaryInfo stays null until it is set, and the fallback lets callers read it without
    // checking for null.
    return details == null ? Details.getDefaultInstance() : details;
  }

  public final Details getPrimaryInfo() {
    Details details = this.primaryInfo;
    // Same fallback as the secondary detail, applied to the primary one.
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
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // Reports the message as initialized without consulting any cached flag.
        return Byte.valueOf((byte) 1);
      case 2:
        return newMessageInfo(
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
    // Ordinals without a case return null.
    return null;
  }
}
