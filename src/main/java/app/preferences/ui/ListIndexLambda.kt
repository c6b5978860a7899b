package app.preferences.ui

/**
 * Maps a list index to an item value, and the result is always null.
 */
class ListIndexLambda(val list: List<Any?>): (Int) -> (Any?) {

    // The element is read for the index check only; the result is always null.
    override fun invoke(
        index: Int
    ): Any? {
        // An index outside the list throws IndexOutOfBoundsException here.
        list.get(index)
        return null
    }

}
