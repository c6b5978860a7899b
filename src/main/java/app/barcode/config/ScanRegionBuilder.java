package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class ScanRegionBuilder extends S0_2 implements A1_2 {
    // Always throws.
    public ScanRegionBuilder() {
        super(null);
        throw null;
    }

    public ScanRegionBuilder(W0_2 message) {
        super(message);
    }
}
