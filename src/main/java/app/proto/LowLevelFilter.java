package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

public final class LowLevelFilter implements ib_2 {
    public static final LowLevelFilter INSTANCE = new LowLevelFilter();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
