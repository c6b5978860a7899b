/*
 * Works as a one-argument callback whose behaviour depends on kind. Kind 0 passes the target
 * string and a semantics receiver to o1.E_2.i. Any other kind treats the target as the
 * pickup-location view model and copies the given address into its map center and search query.
 */
package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.core.model.AddressDetails
import app.pickup2.PickUpUpsLocationViewModel

class AddressSemanticsMapper(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                o1.E_2.i(target as String, p1 as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                val viewModel = target as PickUpUpsLocationViewModel
                val addressStringList = arrayOf(
                    (p1 as AddressDetails).streetAddress1,
                    p1.streetAddress2,
                    p1.streetAddress3,
                    p1.city,
                    p1.state,
                    p1.zipCode)
                // listOfNotNull drops only the null parts, so empty strings remain in the list
                // until the filter when the query is built.
                val addressFormatStr = listOfNotNull(*addressStringList)
                p1.latLong?.apply {
                    // This runs only when latLong is non-null, so an address without coordinates
                    // leaves the previous map center unchanged.
                    viewModel.mapCenterLatLng.value = p1.latLong ?: LatLng(0.0, 0.0)
                }
                // Empty parts are removed before joining, so parts "A", "", "C" and three nulls
                // give the query "A, C".
                viewModel.searchQuery.value = (addressFormatStr.filter { it.isNotEmpty() }).joinToString(", ")
                return Unit
            }
        }
    }
}
