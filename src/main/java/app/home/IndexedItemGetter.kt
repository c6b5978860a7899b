package app.home

/**
 * Reads the item at the given index; no value is derived from it.
 */
internal class IndexedItemGetter(
    private val items: List<TrackView>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside the list; otherwise always returns
        // null.
        items[index]
        return null
    }
}
