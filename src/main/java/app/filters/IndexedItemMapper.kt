/*
 * Turns a list index into transform applied to the item at that index; an out-of-range index
 * throws.
 */
package app.filters

import app.filter.FilterGroups

class IndexedItemMapper(val items: List<FilterGroups>, val transform: Function1<FilterGroups, Any>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return transform(items[index])
    }
}
