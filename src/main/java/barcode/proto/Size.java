package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class Size extends W0_2 implements A1_2 {
  private static final Size defaultInstance;

  static {
    Size size = new Size();
    defaultInstance = size;
    W0_2.n(Size.class, defaultInstance);
  }

  public static SizeBuilder newBuilder() {
    return (SizeBuilder) defaultInstance.g();
  }

  public final int getWidth() {
    return width;
  }

  public static void setWidth(Size mutable, int val) {
    mutable.bitField |= 0x00000001;
    mutable.width = val;
  }

  private int bitField;
  private int width;
  private int height;

  public final int getHeight() {
    return height;
  }

  public static void setHeight(Size mutable, int val) {
    mutable.bitField |= 0x00000002;
    mutable.height = val;
  }

  // Answers the message runtime's requests, selected by operation number.
  @Override
  public final Object r(int i, W0_2 i2) {
    switch (i-1) {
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
        return new Size();
      case 4:
        return new SizeBuilder(defaultInstance);
      case 5:
        return defaultInstance;
    }

    this.memoizedIsInitialized = (i2 == null) ? (byte) 0 : 1;
    return null;
  }

  private byte memoizedIsInitialized = (byte) 2;
}
