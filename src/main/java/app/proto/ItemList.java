/*
 * ItemList is a protobuf-lite message with one repeated field, items_, which starts as the
 * library's empty list. dynamicMethod turns the runtime's request enum into an integer and
 * delegates to p, which returns schema info, a new instance, a builder or the shared default
 * instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ItemList extends GeneratedMessageLite<ItemList, ItemListBuilder> implements MessageLiteOrBuilder {

    private static final ItemList defaultInstance = new ItemList();

    private Internal.ProtobufList items_
            = emptyProtobufList();

    // Registers the default instance with the message runtime.
    static {
        registerDefaultInstance(ItemList.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Adding 1 to the ordinal maps GET_MEMOIZED_IS_INITIALIZED to 1, BUILD_MESSAGE_INFO to 3,
        // NEW_MUTABLE_INSTANCE to 4, NEW_BUILDER to 5 and GET_DEFAULT_INSTANCE to 6, matching p's
        // cases.
        return p(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object p(
            int methodToInvoke,
                GeneratedMessageLite argument) {
        switch (methodToInvoke) {
            // Reports 1 without inspecting any field.
            case 1: return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[] {
                    "",
                     ComposeScreens.class,
                };
                String info =
                    "";
                return newMessageInfo(defaultInstance, info, objects);
            }
            
            case 4: {
                return new ItemList();
            }
            case 5: {
                return new ItemListBuilder(defaultInstance);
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
