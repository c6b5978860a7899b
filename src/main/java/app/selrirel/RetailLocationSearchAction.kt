/*
 * Works as a function value that turns a delivery address and two location ids into one details
 * request. It then starts the fetch in the view model's coroutine scope. The call returns at once,
 * and any result is handled by LocationDetailsFetchRoutine, which is given the view model.
 */
package app.selrirel

import selrirel.presentation.SelriRelViewModel
import androidx.lifecycle.viewModelScope
import app.location2.DeliveryAddressMapper
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.launch
import selrirel.presentation.LocationDetailsFetchRoutine

/**
 * Action that requests location details for the preferred and secondary
 * location ids of a given delivery address.
 */
class RetailLocationSearchAction(
    private val viewModel: SelriRelViewModel
) : (DeliveryAddress, String, String) -> Unit {

    override fun invoke(deliveryAddress: DeliveryAddress,
                        preferredId: String,
                        secondaryId: String) {

        // Order is preferred first, then secondary. Both ids are sent even if they are equal or
        // empty, since nothing here filters them.
        val locationsToSearchFor = listOf(preferredId, secondaryId)

        // The address is converted by DeliveryAddressMapper before it is paired with the id list
        // in the request.
        val location = DeliveryAddressMapper.toRetailLocationSearchAddress(deliveryAddress)
        val searchRequest = GetLocationDetailsRequest(location, locationsToSearchFor)

        // Tied to viewModelScope, so the fetch is cancelled if the view model is cleared, and
        // invoke does not wait for it.
        viewModel.viewModelScope.launch {
            LocationDetailsFetchRoutine(
                viewModel,
                searchRequest
            ).run()
        }
    }
}
