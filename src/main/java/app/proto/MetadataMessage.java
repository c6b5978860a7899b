/*
 * Lite protobuf message with an orderBy string, two repeated lists, a long next value and a
 * presence bit mask. dynamicMethod forwards the runtime ordinal plus one to p, which subtracts it
 * again and picks the matching case. Its message info names BoxMessage as a nested class.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class MetadataMessage extends GeneratedMessageLite<MetadataMessage, MetadataBuilder> implements MessageLiteOrBuilder {

    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    private int presenceBits;
    /**
     * Empty by default, so an unset value is never null.
     */
    private String orderBy_ = "";
    private Internal.ProtobufList idents_ = emptyProtobufList();
    /**
     * Both lists start as the same empty list object and share it until either field is
     * reassigned.
     */
    private Internal.ProtobufList totals_ = idents_;
    private long next_;

    static {
        registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int m, GeneratedMessageLite prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", BoxMessage.class, ""});
            case 3: return new MetadataMessage();
            case 4: return new MetadataBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
