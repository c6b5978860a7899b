/*
 * Message class with two mb_2 lists, elements and words, and an int rank, built on fb_2. Its p
 * answers the shared one-based codes. Message info is a Vb_2 that lists x6_2.class, and builder
 * requests get an OptionsBuilderBase around the default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x6_2;

public final class TextLayout extends fb_2 implements Mb_2 {
    private int bitField0;
    private mb_2 elements;
    private mb_2 words;
    private int rank;
    private static final TextLayout DEFAULT_INSTANCE = new TextLayout();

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
            return result;
        case 2:
            objects = new Object[]{"", "", x6_2.class, "", ""};
            return new Vb_2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new TextLayout();
        case 4:
            return new OptionsBuilderBase(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        // l gets the default instance built by the field initializer, whose constructor has
        // already set both lists.
        l(TextLayout.class, DEFAULT_INSTANCE);
    }

    public TextLayout() {
        // Both lists start as the one Ub_2.d object; words takes the reference from elements, so
        // neither starts null and the two are identical.
        elements = Ub_2.d;
        words = elements;
    }
}
