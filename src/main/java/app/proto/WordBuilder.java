package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ab_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class WordBuilder extends ab_2<ParagraphInfo, WordBuilder> implements Mb_2 {
    public WordBuilder(fb_2 message) {
        super(message);
    }
}
