package app.selection

/**
 * A chosen item and whether it is selected, rebuilt from its saved [item, flag] list.
 */
data class ItemSelection(val id: String, val selected: Boolean) {
    /** The item as it is saved. */
    data class Item(val id: String)
}
