package app.ship.ui

/**
 * Content-type lookup for a lazy list; the read still throws on an out-of-range index.
 */
class ListIndexDiscarder(private val list: List<Any?>) : Function1<Int, Any?> {
    // Reads the item at the index and reports no content type
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
