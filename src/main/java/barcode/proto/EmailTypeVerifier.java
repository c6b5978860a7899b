package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Z0_2;

public final class EmailTypeVerifier implements Z0_2 {
  public static final EmailTypeVerifier INSTANCE;

  @Override()
  public final boolean zza(int n) {
    return (n == 0) || (n == 1) || (n == 2);
  }

  static {
    INSTANCE = new EmailTypeVerifier();
  }
}
