package app.filters

import app.filter.FilterGroups

/**
 * Content type lookup; every item has a null content type.
 */
class ItemIndexLookup(val items: List<FilterGroups>) : Function1<Int, Any?> {

    /**
     * Reads the item only to keep the bounds check; the content type is always null.
     */
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
