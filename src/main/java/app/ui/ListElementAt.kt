/*
 * Reads items[p1], so a bad index throws, then returns null.
 */
package app.ui

class ListElementAt(
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }

}
