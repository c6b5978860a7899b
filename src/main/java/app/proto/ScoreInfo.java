/*
 * Protobuf lite message with a confidence that starts at 0.5 and a millisecond timestamp,
 * dispatched like the other lite messages but through an if chain in p. The default instance is
 * created inside the static block, and builder requests return a SymbolBuilder around it.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ScoreInfo extends GeneratedMessageLite<ScoreInfo, SymbolBuilder> implements MessageLiteOrBuilder {
    private int bitField0;
    private float confidence = 0.5F;
    private long timestampMs;
    private static final ScoreInfo DEFAULT_INSTANCE;

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int i, GeneratedMessageLite message) {
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        final int n = i - 1;
        // Code 1 gives n = 0 and returns the byte 1; code 2 gives n = 1, fails each test below and
        // reaches the null return.
        if (n != 0) {
            if (n == 2) {
                final Object[] array = new Object[3];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", array);
            }
            if (n == 3) {
                return new ScoreInfo();
            }
            if (n == 4) {
                return new SymbolBuilder(DEFAULT_INSTANCE);
            }
            if (n != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        else {
            return (byte)1;
        }
    }

    static {
        // Assigns the blank final field and registers it in one expression, so the registered
        // object is the same one p returns.
        registerDefaultInstance(ScoreInfo.class, DEFAULT_INSTANCE = new ScoreInfo());
    }
}
