/*
 * StatusMessage is a message class on the fb_2 base with an int state, an untyped payload object
 * and an extras_ collection that starts as Ub_2.d, plus one shared default instance. Its p method
 * answers request codes: 3 to 6 give a Vb_2, a new message, a builder or the default instance.
 * Code 1 returns a memo byte, and any other code rewrites that byte.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;

public final class StatusMessage extends fb_2 implements Mb_2 {

    private static final StatusMessage defaultInstance = new StatusMessage();

     private int state_;

    private Object payload_;
     /**
      * Starts at 2, which the default branch of p never stores; once that branch runs, the byte
      * holds only 0 or 1.
      */
     private byte initialized = 2;

     private mb_2 extras_
            = Ub_2.d;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(StatusMessage.class, defaultInstance);
    }

    @Override
    public final Object p(
            int methodToInvoke,
                fb_2 argument) {
        switch (methodToInvoke) {
            case 1: return initialized;
            case 3: {
                Object[] objects =
                    new Object[] {
                    "",
                    "",
                    "",
                    com.google.android.gms.internal.mlkit_vision_text_bundled_common.g0_2.class,
                };
                String info =
                    "";
                return new Vb_2(defaultInstance, info, objects);
            }
            
            case 4: {
                return new StatusMessage();
            }
            case 5: {
                return new StatusMessageBuilder(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            default: {
                // A null argument stores 0 and a non-null one stores 1; for example, p(7,
                // someMessage) makes a later case 1 return 1.
                initialized = (byte) (argument == null ? 0 : 1);
                return null;
            }
        }
    }

    }
