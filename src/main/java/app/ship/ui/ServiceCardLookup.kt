package app.ship.ui

import com.galberio.mobile.android.ship.model.ServiceCardItem

/**
 * Used as a per-index lookup for the lazy list; it always returns null, so every service card
 * shares one content type.
 */
class ServiceCardLookup(
    private val items: List<ServiceCardItem>,
) : (Int) -> Any? {
    // The item is looked up, but no content type is given for it
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, even though the result is
        // discarded.
        items[index]
        return null
    }
}
