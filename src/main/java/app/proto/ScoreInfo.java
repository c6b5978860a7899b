package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class ScoreInfo extends fb_2 implements Mb_2 {
    private int bitField0;
    private float confidence = 0.5F;
    private long timestampMs;
    private static final ScoreInfo DEFAULT_INSTANCE;

    @Override
    public final Object p(int i, fb_2 message) {
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        final int n = i - 1;
        if (n != 0) {
            if (n == 2) {
                final Object[] array = new Object[3];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                return new Vb_2(DEFAULT_INSTANCE, "", array);
            }
            if (n == 3) {
                return new ScoreInfo();
            }
            if (n == 4) {
                return new SymbolBuilder(DEFAULT_INSTANCE);
            }
            if (n != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        else {
            return (byte)1;
        }
    }

    static {
        l(ScoreInfo.class, DEFAULT_INSTANCE = new ScoreInfo());
    }
}
