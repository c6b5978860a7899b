package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;

public final class OptionList extends W0_2 implements A1_2 {
  private static final OptionList defaultInstance;

  static {
    OptionList optionList = new OptionList();
    defaultInstance = optionList;
    W0_2.n(OptionList.class, defaultInstance);
  }

  private c1_2 options = H1_2.d;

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
            new Object[] {"", ParseOptions.class});
      case 3:
        return new OptionList();
      case 4:
        return new OptionListBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }
    return null;
  }
}
