package selrirel.ui

class ListItemLookup(
    val locations: List<*>
) : Function1<Int, Any?> {
    // Reads the item at the index but supplies no value for it
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list even though the result is discarded.
        locations[index]
        return null
    }
}
