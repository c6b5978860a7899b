/*
 * Turns a list position into the value ClaimNumberKeyFn returns for that index and item.
 */
package claims.details.ui

class IndexedItemMapper(
    private val renderer: ClaimNumberKeyFn,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // Throws ClassCastException when the item is not a Claim.
        return renderer.invoke(index, item as com.galberio.mobile.android.claims.details.model.Claim)
    }
}
