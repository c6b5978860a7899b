package app.addressbook2

// Content type lookup for list items; no content type is assigned.
class ListItemGetter(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index even though the result is discarded.
        items[index]
        return null
    }
}
