package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState

// Adds a first item when the package contents list is still empty.
fun AddItemIfEmpty(
    state: PackageContentsState,
    onEvent: (CreateClaimEvent) -> Unit,
) {
    // Only an empty list triggers this, so an existing item is never duplicated by calling it
    // again.
    if (state.items.isEmpty()) {
        onEvent(CreateClaimEvent.AddItem())
    }
}
