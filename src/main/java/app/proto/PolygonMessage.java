/*
 * Lite protobuf message with a single repeated list and no presence bit mask. Its message info
 * names MetadataMessage as a class tied to its entries. dynamicMethod passes the runtime ordinal
 * plus one to p, which maps it back and returns the initialized flag, that info, new instances,
 * builders or the default.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class PolygonMessage extends GeneratedMessageLite<PolygonMessage, PolygonBuilder> implements MessageLiteOrBuilder {

    private static final PolygonMessage DEFAULT_INSTANCE = new PolygonMessage();

    /**
     * Begins as an empty list, so an unset message has zero entries.
     */
    private Internal.ProtobufList points_ = emptyProtobufList();

    static {
        registerDefaultInstance(PolygonMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int m, GeneratedMessageLite prev) {
        switch (m - 1) {
            case 0: return (byte) 1;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", MetadataMessage.class});
            case 3: return new PolygonMessage();
            case 4: return new PolygonBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
