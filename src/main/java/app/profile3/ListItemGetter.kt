package app.profile3

// Content type of a lazy list item; no type is set, so it is always null.
class ListItemGetter(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item so an index out of range still throws.
        items[index]
        return null
    }
}
