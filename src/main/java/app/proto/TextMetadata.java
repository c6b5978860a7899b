/*
 * Protobuf lite message with an enabled flag and a text string, dispatched through dynamicMethod
 * into p. p returns a fresh TextMetadata for new-instance requests and otherwise works from the
 * single DEFAULT_INSTANCE, wrapping it in a DeliveryPreferenceTarget for builder requests.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class TextMetadata extends GeneratedMessageLite<TextMetadata, DeliveryPreferenceTarget> implements MessageLiteOrBuilder {
    private int bitField0;
    private boolean enabled;
    private String text = "";
    private static final TextMetadata DEFAULT_INSTANCE = new TextMetadata();

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The added one lets p's switch on i - 1 see the raw ordinal; ordinal 5 returns
        // DEFAULT_INSTANCE.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(int i, GeneratedMessageLite message) {
        Object result = null;
        byte initialized = (byte)1;
        Object[] objects;
        // Codes are one-based: initialization state, message info, new instance, builder, default instance.
        switch(i - 1) {
            case 0:
                // Always reporting 1 marks every instance as initialized without checking any
                // field.
                return initialized;
            case 1:
            default:
                return result;
            case 2:
                objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextMetadata();
            case 4:
                return new DeliveryPreferenceTarget(DEFAULT_INSTANCE);
            case 5:
                result = DEFAULT_INSTANCE;
                return result;
        }
    }

    static {
        registerDefaultInstance(TextMetadata.class, DEFAULT_INSTANCE);
    }
}
