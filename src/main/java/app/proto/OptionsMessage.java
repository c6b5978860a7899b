/*
 * Lite protobuf message with an int mode, an int timeout and a presence bit mask, built by
 * OptionsBuilder. Its message info attaches StatusVerifier, which admits enum numbers 0 through 4.
 * dynamicMethod and p use the same plus-one, minus-one ordinal mapping as the other messages here.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class OptionsMessage extends GeneratedMessageLite<OptionsMessage, OptionsBuilder> implements MessageLiteOrBuilder {

    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    private int presenceBits;
    /**
     * New instances, the default instance included, start with mode 1 and timeout 5 rather than
     * zero.
     */
    private int mode_ = 1;
    private int timeoutMs_ = 5;

    static {
        registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int m, GeneratedMessageLite prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, ""});
            case 3: return new OptionsMessage();
            case 4: return new OptionsBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
