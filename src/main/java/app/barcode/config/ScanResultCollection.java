/*
 * A protobuf-lite message with two repeated lists, and its message info pairs each list with
 * ScanResult.class. The instance initializer sets both lists to an empty list. dynamicMethod
 * forwards requests to r, which returns new instances, builders started from DEFAULT_INSTANCE, or
 * the default itself.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ScanResultCollection extends GeneratedMessageLite<ScanResultCollection, ScanResultCollectionBuilder> implements MessageLiteOrBuilder {
    private static final ScanResultCollection DEFAULT_INSTANCE;
    private Internal.ProtobufList firstResults_;
    private Internal.ProtobufList secondResults_;

    {
        // One empty list serves both fields. That list from emptyProtobufList cannot be modified,
        // so a write to either field would first need a mutable copy and could not show up in the
        // other.
        firstResults_ = secondResults_ = emptyProtobufList();
    }

    public ScanResultCollection() {
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The + 1 cancels r's n - 1, so each case equals the MethodToInvoke ordinal.
        return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object r(int n, GeneratedMessageLite message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] oArr = {"", ScanResult.class, "", ScanResult.class};

                return newMessageInfo(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanResultCollection();
            case 4:
                return new ScanResultCollectionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanResultCollection();
        registerDefaultInstance(ScanResultCollection.class, DEFAULT_INSTANCE);
    }
}
