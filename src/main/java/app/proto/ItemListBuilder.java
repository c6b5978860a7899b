/*
 * Builder for ItemList, created by p's case 5 from the shared default instance.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ItemListBuilder extends GeneratedMessageLite.Builder<ItemList, ItemListBuilder> implements MessageLiteOrBuilder {
    public ItemListBuilder(ItemList logger) { super(logger); }
}
