/*
 * Looks up a list element by position, which throws for an out-of-range index, and always returns
 * null.
 */
package app.ship.ui

class BoxListIndexHandler(private val list: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        list.get(index)
        return null
    }
}
