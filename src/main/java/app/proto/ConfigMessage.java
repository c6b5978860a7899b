package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class ConfigMessage extends fb_2 implements Mb_2 {

    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    private int presenceBits;
    private String name_ = "";
    private int count_;

    static {
        fb_2.l(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new ConfigMessage();
            case 4: return new HeaderBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
