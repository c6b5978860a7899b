package app.home

/** Lazy list index lambda: reads the item at the given index and returns null. */
internal class ListItemGetter(private val listItem: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An index that is not a Number throws ClassCastException, and an out-of-range index
        // throws before null is returned.
        listItem[(p1 as Number).toInt()]
        return null
    }
}
