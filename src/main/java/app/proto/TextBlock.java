/*
 * Message class holding an x6_2 meta, an Object value and an int kind that starts at 0, built on
 * fb_2. Its p answers the shared one-based codes. For message info it builds a Vb_2 from the
 * default instance with the Q3_2 and h2_2 class objects, and for builder requests it returns an
 * OnClickCallback.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Q3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h2_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x6_2;

public final class TextBlock extends fb_2 implements Mb_2 {
    private int bitField0;
    private x6_2 meta;
    private Object value;
    private int kind = 0;
    private static final TextBlock DEFAULT_INSTANCE = new TextBlock();

    @Override
    public final Object p(int i, fb_2 message) {
        Object result = null;
        byte initialized = (byte)1;
        Object[] objects;
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        switch(i - 1) {
        case 0:
            return initialized;
        case 1:
        default:
            // Unlisted codes fall through to here and return null.
            return result;
        case 2:
            objects = new Object[]{"", "", "", "", Q3_2.class, h2_2.class};
            return new Vb_2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new TextBlock();
        case 4:
            return new OnClickCallback(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        // Registration follows the DEFAULT_INSTANCE initializer in text order, so l receives a
        // constructed instance rather than null.
        l(TextBlock.class, DEFAULT_INSTANCE);
    }
}
