/*
 * Gives null for every position.
 */
package claims.details.ui

class ListItemGetter(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an index outside items.
        val item = items[index]
        return null
    }
}
