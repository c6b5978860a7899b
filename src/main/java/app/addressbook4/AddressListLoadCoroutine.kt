/*
 * Loads the address book once, turns each emitted resource into view model UI state, and publishes
 * the list sorted by name. invoke marks the UI as loading, then collects the use case flow with a
 * collector that maps Success, Error and Loading onto addressUiState and addressListState. The
 * collector sets the shared loading flag after a Success or an Error.
 */
package app.addressbook4

import app.address.model2.AddressBookData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import address.AddressUiState

class AddressListLoadCoroutine(private val viewModel: AddressBookViewModel) {

    suspend operator fun invoke() {

        viewModel.addressUiState.value = AddressUiState(true)
        viewModel.addressBookUseCase().collect(
            AddressListCollector(viewModel)
        )
    }

    private class AddressListCollector(
        private val viewModel: AddressBookViewModel,
    ) : FlowCollector<Resource<AddressBookData>> {

        override suspend fun emit(value: Resource<AddressBookData>) {

            when (value) {

                is Resource.Success -> {

                    value.data?.let {
                        // The list is sorted before it goes into the UI state, so addressUiState
                        // and addressListState hold the same order. A Success with null data
                        // changes only the loading flag.
                        it.addressList = it.addressList.sortedWith(AddressNameComparator())
                        viewModel.addressUiState.value = AddressUiState(false, addressBookData = it)
                        viewModel.addressListState.value =
                            viewModel.addressUiState.value.addressBookData!!.addressList.sortedWith(AddressNameComparator())
                    }

                    viewModel.loading.value = true
                }

                is Resource.Error -> {

                    viewModel.addressUiState.value = AddressUiState(
                        isLoading = false, errorMessage = value.message, errorCode = value.errorCode
                    )
                    viewModel.addressListState.value = emptyList()

                    viewModel.loading.value = true
                }

                is Resource.Loading -> {

                    viewModel.addressUiState.value = AddressUiState(true)
                }
            }
        }
    }
}
