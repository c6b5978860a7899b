package app.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Mb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Vb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fb_2;

public final class ResultRecord extends fb_2 implements Mb_2 {

    private static final ResultRecord defaultInstance = new ResultRecord();

    private int id_;

     private Header nestedInline_;

    private BodyMessage body_;

    private FooterMessage footer_;

    private DetailMessage detail_;

    private boolean nd_;

    private Pair2 pair_;

    private ButtonScreens tail_;

    private TextMetadata last_;

    // Registers the default instance with the message runtime.
    static {
        fb_2.l(ResultRecord.class, defaultInstance);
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
                    "",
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
                return new ResultRecord();
            }
            case 5: {
                return new ResultRecordBuilder(defaultInstance);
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
