/*
 * A protobuf-lite message type with no fields. dynamicMethod forwards each library request to r,
 * which returns the initialized flag, the message info, a fresh instance, a builder or the shared
 * default. The static block creates DEFAULT_INSTANCE and registers it when the class loads, and
 * every builder from r starts from that instance.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class BarcodeResult extends GeneratedMessageLite<BarcodeResult, BarcodeResultBuilder> implements MessageLiteOrBuilder {
    private static final BarcodeResult DEFAULT_INSTANCE;

    public BarcodeResult() {
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The + 1 here and the n - 1 in r cancel, so each switch case equals the MethodToInvoke
        // ordinal; arg1 is not passed on.
        return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object r(int n, GeneratedMessageLite message) {
        switch (n - 1) {
            case 0:
                // The library reads this byte 1 as "already initialized".
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] oArr = null;

                return newMessageInfo(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new BarcodeResult();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Ordinals past 5 land here and get null, as case 1 does.
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new BarcodeResult();
        registerDefaultInstance(BarcodeResult.class, DEFAULT_INSTANCE);
    }
}
