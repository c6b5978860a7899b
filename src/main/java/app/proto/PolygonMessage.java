package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;

public final class PolygonMessage extends fb_2 implements Mb_2 {

    private static final PolygonMessage DEFAULT_INSTANCE = new PolygonMessage();

    private mb_2 points_ = Ub_2.d;

    static {
        fb_2.l(PolygonMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", MetadataMessage.class});
            case 3: return new PolygonMessage();
            case 4: return new PolygonBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
