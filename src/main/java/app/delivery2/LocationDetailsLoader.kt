/*
 * Turns a delivery address and one location id into a location-details request, then has the view
 * model load it in its own scope, so invoke returns without waiting.
 */
package app.delivery2

import androidx.lifecycle.viewModelScope
import app.delivery3.DeliveryLocationViewModel
import app.location2.toRetailLocationSearchAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.launch

internal class LocationDetailsLoader(val repository: DeliveryLocationViewModel) : (DeliveryAddress, String) -> Unit {

    override fun invoke(deliveryAddress: DeliveryAddress, locationId: String) {
        val androidRetailLocationSearchAddress = deliveryAddress.toRetailLocationSearchAddress()
        // The single id is wrapped in a one-element list alongside the converted address.
        val locationDetailsRequest =
            GetLocationDetailsRequest(androidRetailLocationSearchAddress, listOf(locationId))
        // Loading is cancelled along with the view model's scope if that scope ends first.
        repository.viewModelScope.launch {
            repository.loadLocationDetails(locationDetailsRequest)
        }
    }
}
