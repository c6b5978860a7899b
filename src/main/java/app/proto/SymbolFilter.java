package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

public final class SymbolFilter implements ib_2 {
    public static final SymbolFilter INSTANCE = new SymbolFilter();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1;
    }
}
