/*
 * Fetches details for one place query and maps each emitted resource onto the search view model's
 * UI state. A success result is converted to address details tagged by the field that has focus,
 * stored as the selected address, and flagged as success. An error sets the error flag, and any
 * other resource shows loading. The flow is collected inside the suspending invoke, so the caller
 * waits until collection ends.
 */
package app.address.search3

import com.galberio.mobile.android.util.Resource
import app.address.format2.toAddressDetails
import app.address.search.AddressSearchState
import address2.AddressData as AddressData2
import app.support.AddressType2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadAddressesLambda(
    private val viewModel: AddressSearchViewModel,
    private val query: String,
    private val defaultValue: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.googlePlacesUseCase.fetchPlaceDetails(query).collect(object :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                if (value is Resource.Success<*>) {
                    // A focusedIndex of 1 maps to ship-from, 2 to ship-to and 3 to the address
                    // picker; any other value, such as 0, gives NONE.
                    val focusedAddressType = when (viewModel.focusedIndex) {
                        1 -> AddressType2.GOOGLE_TYPE_AHEAD_SHIP_FROM
                        2 -> AddressType2.GOOGLE_TYPE_AHEAD_SHIP_TO
                        3 -> AddressType2.ADDRESS_PICKER
                        else -> AddressType2.NONE
                    }
                    val success = value.data as AddressData2?
                    val addressData = success?.let {
                        it.toAddressDetails(
                            addressType = focusedAddressType,
                            prediction = defaultValue,
                            name = ""
                        )
                    }
                    // When the success payload is null, neither the selected address nor the UI
                    // state changes, so an earlier loading state stays shown.
                    addressData?.let {
                        viewModel.selectedAddress = it
                        viewModel.uiState.value = AddressSearchState(
                            isLoading = false,
                            isSuccess = true,
                            isError = false
                        )
                    }
                } else if (value is Resource.Error<*>) {
                    viewModel.uiState.value = AddressSearchState(
                        isLoading = false,
                        isSuccess = false,
                        isError = true
                    )
                } else {
                    viewModel.uiState.value = AddressSearchState(
                        isLoading = true,
                        isSuccess = false,
                        isError = false
                    )
                }
            }
        })
    }
}
