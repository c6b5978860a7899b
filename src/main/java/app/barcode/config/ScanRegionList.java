/*
 * A protobuf-lite message holding one repeated list of ScanRegion values. addRegions swaps
 * regions_ for a mutable copy when the current list cannot be modified, then appends to it.
 * dynamicMethod routes library requests through r, whose message info names ScanRegion.class and
 * whose builders start from DEFAULT_INSTANCE.
 */
package app.barcode.config;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ScanRegionList extends GeneratedMessageLite<ScanRegionList, ScanRegionListBuilder> implements MessageLiteOrBuilder {
    private static final ScanRegionList DEFAULT_INSTANCE;
    private Internal.ProtobufList regions_;

    public ScanRegionList() {
        // emptyProtobufList gives an unmodifiable empty list, so the first addRegions call on a
        // new instance takes the copy branch.
        regions_ = emptyProtobufList();
    }

    public static ScanRegionListBuilder newBuilder() {
        return (ScanRegionListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addRegions(ScanRegionList this_, ScanRegion region) {
        {
            Internal.ProtobufList regions = this_.regions_;
            if (!regions.isModifiable()) {
                int size = regions.size();
                // Size 0 gives capacity 10 and size 4 gives 8. mutableCopyWithCapacity keeps the
                // existing elements in the new list.
                int newCap = size == 0 ? 10 : size + size;
                this_.regions_ = regions.mutableCopyWithCapacity(newCap);
            }
        }
        // Runs after any copy, so the add always goes into a modifiable list. The region is stored
        // as given.
        this_.regions_.add(region);
    }

    // Operation codes: 0 returns 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return r(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public final Object r(int n, GeneratedMessageLite message) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // ScanRegion.class is the element type that addRegions puts into regions_.
                Object[] oArr = {"", ScanRegion.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", oArr);
            }
            case 3:
                return new ScanRegionList();
            case 4:
                return new ScanRegionListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScanRegionList();
        registerDefaultInstance(ScanRegionList.class, DEFAULT_INSTANCE);
    }
}
