package app.address8

/**
 * Content-type lookup for list items: reads the item at the given index and
 * reports no content type.
 */

internal class IndexedListAccessor(private val list: List<*>) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        // Throws ClassCastException if the index is not a Number.
        val i = (index as Number).toInt()
        // The read is kept for its bounds check: an out-of-range index throws
        // IndexOutOfBoundsException.
        list.get(i)
        return null
    }
}
