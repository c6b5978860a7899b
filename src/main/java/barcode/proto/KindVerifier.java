/*
 * Accepts only 0, 1 and 2; ScanResult gives its shared instance to the runtime to check decoded
 * enum numbers.
 */
package barcode.proto;

import com.google.protobuf.Internal;

public final class KindVerifier implements Internal.EnumVerifier {
  public static final KindVerifier INSTANCE;

  @Override()
  public final boolean isInRange(int n) {
    return (n == 0) || (n == 1) || (n == 2);
  }

  static {
    INSTANCE = new KindVerifier();
  }
}
