/*
 * VersionMessage is a message class on the fb_2 base with an int bitField0_ and three fields of
 * types N4_2, R4_2 and P4_2, sharing one default instance. Its p method maps codes to results: 3
 * gives a Vb_2 built from the default instance, 4 a new empty message, 5 a builder on the default
 * instance, and 6 the default instance itself.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.N4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.P4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class VersionMessage extends fb_2 implements Mb_2 {

    private static final VersionMessage defaultInstance = new VersionMessage();

    private int bitField0_;
    private N4_2 left_;
    private R4_2 right_;
    private P4_2 top_;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(VersionMessage.class, defaultInstance);
    }

    @Override
    public final Object p(
            int methodToInvoke,
                fb_2 argument) {
        switch (methodToInvoke) {
            // Unlike StatusMessage, no memo field is kept: case 1 returns 1 every time, and codes
            // without a case return null.
            case 1: return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[] {
                    "",
                    "",
                    "",
                    "",
                };
                String info =
                    "";
                return new Vb_2(defaultInstance, info, objects);
            }
            
            case 4: {
                return new VersionMessage();
            }
            case 5: {
                return new VersionMessageBuilder(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            default: {
                return null;
            }
        }
    }

    }
