/*
 * A message type on W0_2 with a z0_2 key, an o2_2 value, an int mode, a float threshold and a
 * boolean, whose defaults the instance initializer sets. It has no setters or builder factory. r
 * alone answers numbered requests, returning an I1_2 built from DEFAULT_INSTANCE and a six-entry
 * array, new instances, builders or the default that the static block passes to W0_2.n.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanSettings extends W0_2 implements A1_2 {
    private static final ScanSettings DEFAULT_INSTANCE;
    private z0_2 modelKey_;
    private o2_2 extraOptions_;
    private int bitField0_;
    private int mode_;
    private float scoreThreshold_;
    private boolean enabled_;

    {
        // Runs before each constructor, so DEFAULT_INSTANCE and every new instance start with
        // mode_ 1, scoreThreshold_ 0.75 and enabled_ true.
        modelKey_ = z0_2.b;
        mode_ = 1;
        scoreThreshold_ = 0.75F;
        enabled_ = true;
    }

    public ScanSettings() {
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
                Object[] oArr = {"", "", "", "", "", ""};

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanSettings();
            case 4:
                return new ScanSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanSettings();
        W0_2.n(ScanSettings.class, DEFAULT_INSTANCE);
    }
}
