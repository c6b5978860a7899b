package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;

public final class BarcodeResult extends W0_2 implements A1_2 {
    private static final BarcodeResult DEFAULT_INSTANCE;

    public BarcodeResult() {
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    public final Object r(int n, W0_2 message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] oArr = null;

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new BarcodeResult();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new BarcodeResult();
        W0_2.n(BarcodeResult.class, DEFAULT_INSTANCE);
    }
}
