/*
 * Lite protobuf message holding a float score, three long time values and a presence bit mask. The
 * runtime calls dynamicMethod, which adds one to the method ordinal and passes it to p. p
 * subtracts the one again and returns the initialized flag, the message info, a new instance, a
 * builder or the shared default.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BoxMessage extends GeneratedMessageLite<BoxMessage, BoxBuilder> implements MessageLiteOrBuilder {

    /**
     * Declared before the static block, and static initializers run in source order, so
     * registration never receives null.
     */
    private static final BoxMessage DEFAULT_INSTANCE = new BoxMessage();

    private int presenceBits;
    private float score_;
    private long startTime_;
    private long endTime_;
    private long duration_;

    static {
        registerDefaultInstance(BoxMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // For example, ordinal 2 reaches p as 3 and maps back to case 2, so both sides must keep
        // the same offset.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int m, GeneratedMessageLite prev) {
        // Ordinals with no case fall to default and return null.
        switch (m - 1) {
            // Always reports the message as initialized, since 1 stands for true.
            case 0: return (byte) 1;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3: return new BoxMessage();
            case 4: return new BoxBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
