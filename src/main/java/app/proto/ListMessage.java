/*
 * Message class built on fb_2 rather than GeneratedMessageLite, holding an E5_2 field, two mb_2
 * fields and a presence bit mask. It overrides p directly, and p still subtracts one, so callers
 * must pass the ordinal plus one, as the dynamicMethod of the other messages does. p returns 1 for
 * the initialized check, a Vb_2 description, a new instance, a ListBuilder2 or the default.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.D6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.E5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o4_2;

public final class ListMessage extends fb_2 implements Mb_2 {

    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();

    private int presenceBits;
    /**
     * Null until set.
     */
    private E5_2 mine_;
    private mb_2 bearer_ = Ub_2.d;
    /**
     * Starts as the same object as bearer_, so both fields share the Ub_2.d value until either is
     * reassigned.
     */
    private mb_2 boxes_ = bearer_;

    static {
        fb_2.l(ListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", D6_2.class, "", o4_2.class});
            case 3: return new ListMessage();
            case 4: return new ListBuilder2(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
