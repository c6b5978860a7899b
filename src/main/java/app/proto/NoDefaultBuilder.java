package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class NoDefaultBuilder extends bb_2 {

    /** Not usable: always throws. */
    public NoDefaultBuilder() {
        super(null);
        throw null;
    }

    /** Creates builder inheriting from specified instance. */
    public NoDefaultBuilder(fb_2 instance) {
        super(instance);
    }
}
