/*
 * TimedCounter is a protobuf-lite message holding an int count_, a long lastUpdate_ and a repeated
 * tags_ list that starts as the library's empty list. The runtime reaches p through dynamicMethod
 * with a renumbered request code. p returns schema info, a new instance, a builder or the shared
 * default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class TimedCounter extends GeneratedMessageLite<TimedCounter, TimedCounterBuilder> implements MessageLiteOrBuilder {

    private static final TimedCounter defaultInstance = new TimedCounter();

    private int count_;

    private long lastUpdate_;
    private Internal.ProtobufList tags_
            = emptyProtobufList();

    // Registers the default instance with the message runtime.
    static {
        registerDefaultInstance(TimedCounter.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Renumbering makes BUILD_MESSAGE_INFO case 3 and NEW_MUTABLE_INSTANCE case 4; codes
        // without a case return null from p.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(
            int methodToInvoke,
                GeneratedMessageLite argument) {
        switch (methodToInvoke) {
            case 1: return (byte) 1;
            case 3: {
                // Three entries, the same count as the three data fields count_, lastUpdate_ and
                // tags_.
                Object[] objects =
                    new Object[] {
                    "",
                    "",
                    "",
                };
                String info =
                    "";
                return newMessageInfo(defaultInstance, info, objects);
            }
            
            case 4: {
                return new TimedCounter();
            }
            case 5: {
                return new TimedCounterBuilder(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            default: {
                return null;
            }
        }
    }

 }
