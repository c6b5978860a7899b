package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;

public final class ScanRegionList extends W0_2 implements A1_2 {
    private static final ScanRegionList DEFAULT_INSTANCE;
    private c1_2 regions_;

    public ScanRegionList() {
        regions_ = H1_2.d;
    }

    public static ScanRegionListBuilder newBuilder() {
        return (ScanRegionListBuilder) DEFAULT_INSTANCE.g();
    }

    public static void addRegions(ScanRegionList this_, ScanRegion region) {
        {
            c1_2 regions = this_.regions_;
            if (!regions.zzc()) {
                int size = regions.size();
                int newCap = size == 0 ? 10 : size + size;
                this_.regions_ = regions.zzd(newCap);
            }
        }
        this_.regions_.add(region);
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
                Object[] oArr = {"", ScanRegion.class};
                return new I1_2(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanRegionList();
            case 4:
                return new ScanRegionListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanRegionList();
        W0_2.n(ScanRegionList.class, DEFAULT_INSTANCE);
    }
}
