package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Ub_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.mb_2;

public final class TimedCounter extends fb_2 implements Mb_2 {

    private static final TimedCounter defaultInstance = new TimedCounter();

    private int count_;

    private long lastUpdate_;
    private mb_2 tags_
            = Ub_2.d;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(TimedCounter.class, defaultInstance);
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
                    "",
                };
                String info =
                    "";
                return new Vb_2(defaultInstance, info, objects);
            }
            
            case 4: {
                return new TimedCounter();
            }
            case 5: {
                return new TimedCounterBuilder(defaultInstance);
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
