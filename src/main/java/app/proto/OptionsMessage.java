package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class OptionsMessage extends fb_2 implements Mb_2 {

    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    private int presenceBits;
    private int mode_ = 1;
    private int timeoutMs_ = 5;

    static {
        fb_2.l(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, ""});
            case 3: return new OptionsMessage();
            case 4: return new OptionsBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
