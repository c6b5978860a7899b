package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ParseOptions extends W0_2 implements A1_2 {
  private static final ParseOptions defaultInstance;

  static {
    ParseOptions parseOptions = new ParseOptions();
    defaultInstance = parseOptions;
    W0_2.n(ParseOptions.class, defaultInstance);
  }

  private int bitField;
  private z0_2 mode = z0_2.b;
  private int limit;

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
              "", "", "",
            });
      case 3:
        return new ParseOptions();
      case 4:
        return new ParseOptionsBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    return null;
  }
}
