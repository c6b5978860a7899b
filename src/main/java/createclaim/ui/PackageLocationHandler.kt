/*
 * Wraps each chosen PackageLocation in a PackageLocationSelected event and sends it to onEvent.
 */
package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation

class PackageLocationHandler(private val onEvent: (CreateClaimEvent) -> Unit) :
    (PackageLocation) -> Unit {
    override fun invoke(location: PackageLocation) {
        onEvent(CreateClaimEvent.PackageLocationSelected(location))
    }
}
