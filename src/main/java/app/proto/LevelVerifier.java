package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

// Accepts enum numbers 0 and 1.
public final class LevelVerifier implements ib_2 {
    public static final LevelVerifier INSTANCE = new LevelVerifier();
    @Override
    public final boolean a(int n) { return n == 0 || n == 1; }
}
