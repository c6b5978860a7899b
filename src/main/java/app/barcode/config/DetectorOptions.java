package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class DetectorOptions extends W0_2 implements A1_2 {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private String bestModel_;
    private String auxModel_;
    private int bitField0_;
    private int maxCandidates_;
    private float minScale_;
    private float minAllowedScale_;
    private float minIou_;
    private float minGapDistance_;
    private z0_2 mainModel_;
    private z0_2 secondaryModel_;

    {
        bestModel_ = "";
        mainModel_ = z0_2.b;
        auxModel_ = "";
        secondaryModel_ = mainModel_;
        minScale_ = 0.25F;
        minAllowedScale_ = 0.25F;
        minIou_ = 0.5F;
        minGapDistance_ = 0.85F;
        maxCandidates_ = 1;
    }

    public DetectorOptions() {
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.g();
    }

    public static void setPrimaryModel(DetectorOptions options, z0_2 value) {
        value.getClass();
        options.bitField0_ |= 2;
        options.mainModel_ = value;
    }

    public static void setSecondaryModel(DetectorOptions options, z0_2 value) {
        value.getClass();
        options.bitField0_ |= 8;
        options.secondaryModel_ = value;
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
                Object[] oArr = {"", "", "", "", "", "", "", "", "", ""};

                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new DetectorOptions();
        W0_2.n(DetectorOptions.class, DEFAULT_INSTANCE);
    }
}
