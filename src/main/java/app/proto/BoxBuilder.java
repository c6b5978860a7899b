package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ab_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class BoxBuilder extends ab_2 implements Mb_2 {
    public BoxBuilder(fb_2 data) { super(data); }
}
