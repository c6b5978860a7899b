/*
 * Acts as one of two single-argument lambdas chosen by mode: mode 0 applies a city edit to an
 * address form and also clears the city error, and any other mode tests whether a quick action's
 * type is in a captured set.
 */
package app.claims.upload

import app.ui.QuickActionData
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class AddressCityOrFilterReducer(
    val captured: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (mode) {
        0 -> {
            // In mode 0, captured must be an AddressCityChanged event, or the casts throw.
            val event = captured as CreateClaimEvent
            (item as AddressFormState).copy(city = (event as CreateClaimEvent.AddressCityChanged).value, cityError = null)
        }
        else -> {
            // The result is a Boolean, so this can serve as a filter predicate; an empty set
            // rejects every item.
            val selectedTypes = captured as Set<*>
            (item as QuickActionData).itemType in selectedTypes
        }
    }
}
