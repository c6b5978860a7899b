package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class Pair2 extends fb_2 implements Mb_2 {

    private static final Pair2 defaultInstance = new Pair2();

    private int firstValue;

     private int secondValue;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(Pair2.class, defaultInstance);
    }

    @Override
    public final Object p(
            int methodToInvoke,
                fb_2 argument) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[] {
                    "",
                    "",
                };
                String info =
                    "";
                return new Vb_2(defaultInstance, info, objects);
            }
            
            case 4: {
                return new Pair2();
            }
            case 5: {
                return new PairBuilder(defaultInstance);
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
