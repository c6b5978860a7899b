package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;

public final class ScanResultCollection extends W0_2 implements A1_2 {
    private static final ScanResultCollection DEFAULT_INSTANCE;
    private c1_2 firstResults_;
    private c1_2 secondResults_;

    {
        firstResults_ = secondResults_ = H1_2.d;
    }

    public ScanResultCollection() {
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
                Object[] oArr = {"", ScanResult.class, "", ScanResult.class};

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanResultCollection();
            case 4:
                return new ScanResultCollectionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanResultCollection();
        W0_2.n(ScanResultCollection.class, DEFAULT_INSTANCE);
    }
}
