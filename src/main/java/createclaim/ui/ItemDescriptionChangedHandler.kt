/*
 * Turns each edit of an item's description text into an UpdateItem event for that item's id, and
 * drops any input longer than 254 characters.
 */
package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

class ItemDescriptionChangedHandler(
    onChange: (CreateClaimEvent) -> Unit,
    item: PackageItemState
) : Function1<String, Unit> {

    val onChange: (CreateClaimEvent) -> Unit
    val item: PackageItemState

    init {
        this.onChange = onChange
        this.item = item
    }

    override fun invoke(inputValue: String) {
        // A 254-character string passes, while a 255-character one is ignored and sends no event.
        val isValid = inputValue.length <= 254
        if (isValid) {
            // The quantity, amount and flag stay as the item has them
            onChange(CreateClaimEvent.UpdateItem(item.id, item.toInput(description = inputValue)))
        }
    }
}
