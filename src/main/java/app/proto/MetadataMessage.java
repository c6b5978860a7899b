package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;

public final class MetadataMessage extends fb_2 implements Mb_2 {

    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    private int presenceBits;
    private String orderBy_ = "";
    private mb_2 idents_ = Ub_2.d;
    private mb_2 totals_ = idents_;
    private long next_;

    static {
        fb_2.l(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", BoxMessage.class, ""});
            case 3: return new MetadataMessage();
            case 4: return new MetadataBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
