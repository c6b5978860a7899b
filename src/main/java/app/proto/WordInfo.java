/*
 * Message class with a count, a label, p2_2 bounds, a rank and a visible flag, built on fb_2. Its
 * p answers the shared one-based codes. For message info it gives a Vb_2 whose object array ends
 * with SymbolFilter.INSTANCE, and for builder requests a TextBlockBuilder around the default
 * instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p2_2;

public final class WordInfo extends fb_2 implements Mb_2 {
    private int bitField0;
    private int count;
    private String label = "";
    private p2_2 bounds;
    private int rank;
    private boolean visible;
    private static final WordInfo DEFAULT_INSTANCE = new WordInfo();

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
            // SymbolFilter.INSTANCE is the one shared verifier object, accepting only 0 and 1.
            objects = new Object[]{"", "", "", "", "", "", SymbolFilter.INSTANCE};
            return new Vb_2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new WordInfo();
        case 4:
            return new TextBlockBuilder(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        // l receives the instance made by the DEFAULT_INSTANCE initializer, which runs first in
        // text order.
        l(WordInfo.class, DEFAULT_INSTANCE);
    }
}
