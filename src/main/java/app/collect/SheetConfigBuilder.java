/*
 * A mutable holder with public fields, whose values SheetConfig copies in its constructor.
 */
package app.collect;

public final class SheetConfigBuilder {
    public SheetHeader header;
    public SheetStyle style;
    public ItemList primaryItems;
    public ItemList secondaryItems;
    public BottomSheetState state;
}
