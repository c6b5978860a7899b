/*
 * Message class built on fb_2 with a uid string, a boolean flag, a p2_2 field, a ResultDetails
 * field and a presence bit mask. Its overridden p takes the ordinal plus one. It returns 1 for the
 * initialized check, a Vb_2 description with five entries, a new instance, a ScoreBuilder over the
 * default, or the default itself.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p2_2;

public final class ResultMessage extends fb_2 implements Mb_2 {

    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    private int presenceBits;
    private String uid_ = "";
    private boolean flagged_;
    /**
     * This field and scores_ stay null until set.
     */
    private p2_2 tags_;
    private ResultDetails scores_;

    static {
        fb_2.l(ResultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int m, fb_2 prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2:
                return new Vb_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3: return new ResultMessage();
            case 4: return new ScoreBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
