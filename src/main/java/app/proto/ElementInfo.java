package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class ElementInfo extends fb_2 implements Mb_2 {
    private int bitField0;
    private boolean flag;
    private String title = "";
    private static final ElementInfo DEFAULT_INSTANCE = new ElementInfo();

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
            objects = new Object[]{"", "", ""};
            return new Vb_2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new ElementInfo();
        case 4:
            return new SyleRixWrapper(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        l(ElementInfo.class, DEFAULT_INSTANCE);
    }
}
