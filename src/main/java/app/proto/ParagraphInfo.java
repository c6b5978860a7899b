package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;

public final class ParagraphInfo extends fb_2<ParagraphInfo, WordBuilder> implements Mb_2 {
    private int bitField0;
    private mb_2 items;
    private String name = "";
    private static final ParagraphInfo DEFAULT_INSTANCE = new ParagraphInfo();

    @Override
    public final Object p(int i, fb_2 message) {
        Object result = null;
        byte initialized = (byte)1;
        Object[] objects;
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        switch(i - 1) {
        case 0:
            return initialized;
        case 1:
        default:
            return result;
        case 2:
            objects = new Object[]{"", "", ConfigMessage.class, ""};
            return new Vb_2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new ParagraphInfo();
        case 4:
            return new WordBuilder(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        l(ParagraphInfo.class, DEFAULT_INSTANCE);
    }

    public ParagraphInfo() {
        items = Ub_2.d;
    }
}
