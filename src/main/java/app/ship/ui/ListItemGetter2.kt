package app.ship.ui

class ListItemGetter2(
    private val items: ArrayList<*>
): Function1<Int, Any?> {
    /**
     * Returns null for every valid index; an invalid one still throws.
     */
    override fun invoke(p1: Int): Any? {
        // only the bounds check of the lookup matters, no content type is returned
        items[p1]
        return null
    }
}
