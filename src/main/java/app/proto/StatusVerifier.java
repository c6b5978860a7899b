package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;

// Accepts enum numbers 0 to 4.
public final class StatusVerifier implements ib_2 {
    public static final StatusVerifier INSTANCE = new StatusVerifier();
    @Override
    public final boolean a(int number) { return number == 0 || number == 1 || number == 2 || number == 3 || number == 4; }
}
