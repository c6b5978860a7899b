package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class ElementBuilder extends bb_2 {
    public ElementBuilder(fb_2 message) {
        super(message);
    }
}
