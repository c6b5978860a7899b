/*
 * Describes one email found in a barcode as a protobuf lite message with address, subject, body
 * and a numeric type. The type is kept as a raw int, and EmailTypeVerifier is given to the runtime
 * through the table built in r, while getType shifts the stored number into a range starting at 1.
 * r always reports the message as initialized.
 */
package barcode.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeEmail extends GeneratedMessageLite<BarcodeEmail, BarcodeEmailBuilder> implements MessageLiteOrBuilder {
  private static final BarcodeEmail defaultInstance;

  static {
    BarcodeEmail emails = new BarcodeEmail();
    defaultInstance = emails;
    registerDefaultInstance(BarcodeEmail.class, defaultInstance);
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
    // Any stored value outside 0 to 2 falls through to 0 here; for example, a stored 5 gives 0.
    int result = (i != 0) ? (i != 1 ? (i != 2 ? 0 : 3) : 2) : 1;
    // Replaces the unmatched marker 0, so callers only ever receive 1, 2 or 3.
    if ((result == 0)) {
      result = 1;
    }
    return result;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
  }

  public final Object r(int i, GeneratedMessageLite i2) {
    switch (i - 1) {
      case 0:
        // Returns 1 without keeping a flag, so this message always counts as initialized.
        return Byte.valueOf((byte) 1);
      case 2:
        // EmailTypeVerifier lets the runtime test decoded type numbers, and only 0, 1 and 2 pass.
        return newMessageInfo(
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
    // Ordinals without a case store nothing and return null.
    return null;
  }
}
