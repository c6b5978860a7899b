/*
 * ConfigMessage2 is a message class on the fb_2 base that keeps one shared default instance and
 * answers requests through p, a switch on an integer code. Codes 3 to 6 return a Vb_2 built from
 * the default instance, a new empty message, a builder seeded with the default instance, or the
 * default instance itself. Code 1 reads a memo byte, and every other code rewrites that byte based
 * on whether the argument is null.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.M3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x6_2;

public final class ConfigMessage2 extends fb_2 implements Mb_2 {

    private static final ConfigMessage2 defaultInstance = new ConfigMessage2();

    private int base_;

    private com.google.android.gms.internal.mlkit_vision_text_bundled_common.Y0_2 left_;

         private x6_2 right_;

         private x6_2 top_;

             private M3_2 bottom_;
    /**
     * Memo byte read by case 1 of p; it starts at 2, a value the default branch never writes,
     * since that branch stores only 0 or 1.
     */
    private byte initialized = 2;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(ConfigMessage2.class, defaultInstance);
    }

    @Override
    public final Object p(
            int methodToInvoke,
                fb_2 argument) {
        switch (methodToInvoke) {
            case 1: return initialized;
            
            case 3: {
                // Five entries, as many as the five data fields base_ through bottom_, passed with
                // the info string into the Vb_2 built below.
                Object[] objects =
                    new Object[] {
                    "",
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
                return new ConfigMessage2();
            }
            case 5: {
                return new ConfigMessageBuilder(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            default: {
                // Any code other than 1, 3, 4, 5 and 6 lands here: p(2, null) stores 0, and a
                // later p(1, x) then returns 0 instead of 2.
                initialized = (byte) (argument == null ? 0 : 1);
                return null;
            }
        }
    }
    }
