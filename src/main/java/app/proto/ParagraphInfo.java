/*
 * Protobuf lite message with a repeated items list and a name, dispatched through dynamicMethod
 * into p like the other lite messages here. Its message info array includes ConfigMessage.class,
 * and builder requests yield a WordBuilder wrapping the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ParagraphInfo extends GeneratedMessageLite<ParagraphInfo, WordBuilder> implements MessageLiteOrBuilder {
    private int bitField0;
    private Internal.ProtobufList items;
    private String name = "";
    private static final ParagraphInfo DEFAULT_INSTANCE = new ParagraphInfo();

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int i, GeneratedMessageLite message) {
        Object result = null;
        byte initialized = (byte)1;
        Object[] objects;
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        switch(i - 1) {
        case 0:
            return initialized;
        case 1:
        default:
            // Case 1 and any code past 5 both return null, because result is never set before this
            // point.
            return result;
        case 2:
            objects = new Object[]{"", "", ConfigMessage.class, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new ParagraphInfo();
        case 4:
            return new WordBuilder(DEFAULT_INSTANCE);
        case 5:
            result = DEFAULT_INSTANCE;
            return result;
        }
    }

    static {
        registerDefaultInstance(ParagraphInfo.class, DEFAULT_INSTANCE);
    }

    public ParagraphInfo() {
        // Gives every instance, the default one included, the library's empty list, so items is
        // never null after construction.
        items = emptyProtobufList();
    }
}
