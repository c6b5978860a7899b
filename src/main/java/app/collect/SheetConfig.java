/*
 * Holds a header, a style, two ItemLists and a BottomSheetState, each copied once from a
 * SheetConfigBuilder into a final field, so reassigning builder fields later leaves this object
 * unchanged.
 */
package app.collect;

public final class SheetConfig {
    public final SheetHeader header;
    public final SheetStyle style;
    public final ItemList primaryItems;
    public final ItemList secondaryItems;
    public final BottomSheetState state;

    public SheetConfig(SheetConfigBuilder builder) {
        this.header = builder.header;
        this.style = builder.style;
        this.primaryItems = builder.primaryItems;
        this.secondaryItems = builder.secondaryItems;
        this.state = builder.state;
    }
}
