package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l0_2;

public final class BarcodeContact extends W0_2 implements A1_2 {
  private static final BarcodeContact defaultInstance;

  static {
    BarcodeContact barcodeContact = new BarcodeContact();
    defaultInstance = barcodeContact;
    W0_2.n(BarcodeContact.class, barcodeContact);
  }

  public static BarcodeContact getDefaultInstance() {
    return defaultInstance;
  }

  private int bitField;
  private String firstName = "";
  private String lastName = "";
  private String organization = "";
  private c1_2 urls = H1_2.d;
  private c1_2 emails = H1_2.d;
  private c1_2 phones = H1_2.d;
  private i0_2 name;
  private c1_2 addresses = H1_2.d;

  public final i0_2 getName() {
    i0_2 name = this.name;
    return name == null ? i0_2.s() : name;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final c1_2 getUrls() {
    return urls;
  }

  public final c1_2 getEmails() {
    return emails;
  }

  public final c1_2 getPhones() {
    return phones;
  }

  public final c1_2 getAddresses() {
    return addresses;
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
              "",
              "",
              "",
              "",
              "",
              l0_2.class,
              "",
              BarcodeEmail.class,
              "",
              "",
              g0_2.class,
              ""
            });
      case 3:
        return new BarcodeContact();
      case 4:
        return new BarcodeContactBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
