package app.ship.ui

/**
 * Content-type lookup for list items: reads the item at the index and reports no content type.
 */
class ListItemGetter(val args: ArrayList<*>) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an invalid index, even though the
        // result is discarded.
        args[idx]

        return null
    }
}
