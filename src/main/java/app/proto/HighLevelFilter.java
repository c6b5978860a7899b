package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

public final class HighLevelFilter implements ib_2 {
    public static final HighLevelFilter INSTANCE = new HighLevelFilter();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
