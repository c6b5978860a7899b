/*
 * Reads the element at index, throwing for an out-of-range index, and returns null.
 */
package app.lorlelio

class ListIndexLookup(private val list: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        list.get(index)
        return null
    }
}
