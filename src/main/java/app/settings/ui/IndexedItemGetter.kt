package app.settings.ui

// Content-type lookup for the lazy list: reads the item at [index]; the content type is always null.
internal class IndexedItemGetter(private val items: List<Pair<*, *>>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The value is discarded, but the lookup still throws for an index outside the list.
        items[index]
        return null
    }
}
