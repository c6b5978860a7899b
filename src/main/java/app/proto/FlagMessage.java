/*
 * Lite protobuf message carrying one boolean and a presence bit mask, built by FlagBuilder. The
 * runtime reaches p through dynamicMethod, and p answers 1 to the initialized check and returns
 * message info, fresh instances, builders or the default instance by ordinal.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class FlagMessage extends GeneratedMessageLite<FlagMessage, FlagBuilder> implements MessageLiteOrBuilder {

    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();

    private int presenceBits;
    /**
     * Stays false until set, including on the default instance.
     */
    private boolean safe_;

    static {
        registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int m, GeneratedMessageLite prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3: return new FlagMessage();
            case 4: return new FlagBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
