/*
 * ResultRecord is a protobuf-lite message combining an int id, a boolean flag and seven nested
 * message fields such as Header, BodyMessage and Pair2. Requests from the runtime enter through
 * dynamicMethod, are renumbered and are handled by p, which returns schema info, a new instance, a
 * builder or the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ResultRecord extends GeneratedMessageLite<ResultRecord, ResultRecordBuilder> implements MessageLiteOrBuilder {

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
        registerDefaultInstance(ResultRecord.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The 1-based code keeps p's switch aligned with the enum order; for example,
        // GET_DEFAULT_INSTANCE, ordinal 5, becomes case 6.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(
            int methodToInvoke,
                GeneratedMessageLite argument) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            
            case 3: {
                // Nine entries, the same count as the nine data fields id_ through last_, passed
                // to newMessageInfo with the info string.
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
                return newMessageInfo(defaultInstance, info, objects);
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
                // Codes without their own case fall through to null.
                return null;
            }
        }
    }

        }
