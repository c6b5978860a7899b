package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

// Accepts enum numbers 0 and 2.
public final class ModeVerifier implements ib_2 {
    public static final ModeVerifier INSTANCE = new ModeVerifier();
    @Override
    public final boolean a(int n) { return n == 0 || n == 2; }
}
