package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class WifiBuilder extends S0_2 implements A1_2 {
  public WifiBuilder(W0_2 b) {
    super(b);
  }
}
