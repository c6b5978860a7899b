/*
 * Pair2 is a protobuf-lite message with two int fields, firstValue and secondValue, and one shared
 * default instance. dynamicMethod forwards the runtime's request to p as a 1-based code, and p
 * returns schema info, a new instance, a builder or the default instance, or null for any other
 * code.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class Pair2 extends GeneratedMessageLite<Pair2, PairBuilder> implements MessageLiteOrBuilder {

    private static final Pair2 defaultInstance = new Pair2();

    private int firstValue;

     private int secondValue;

    // Registers the default instance with the message runtime.
    static {
        registerDefaultInstance(Pair2.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // ordinal() + 1 lines the request enum up with p's cases, so NEW_BUILDER, ordinal 4,
        // arrives as case 5.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(
            int methodToInvoke,
                GeneratedMessageLite argument) {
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
                return newMessageInfo(defaultInstance, info, objects);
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
