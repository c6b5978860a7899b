package app.location.ui

import app.filter.FilterType

class ItemKeyProvider(private val items: List<FilterType>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read for its index only; no content type is assigned.
        val item: FilterType = items[index]
        // Null content type makes all rows share one type.
        return null
    }
}
