/*
 * Loads the account's address book into the view model's addressState and emits an event on
 * cancelEnableEv. invoke sets a loading state, then collects the retrieve use case's flow through
 * a private collector. The collector maps each Resource to a new AddressUiState, and on success
 * also chooses EmptyEvent or ClearEvent from the default-contact flags of the addresses.
 */
package app.account2

import address.AddressUiState
import app.account.AccountUiEvent
import app.address.model2.AddressBookData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class AddressListLoader(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        // Loading is set before collecting, so the UI shows progress even if the flow never emits
        // Loading itself.
        viewModel.addressState.value = AddressUiState(isLoading = true)
        // collect suspends until the flow completes, so invoke returns only after the last
        // emission has been handled.
        viewModel.retrieveAddressBookUseCase().collect(AddressListCollector(viewModel))
    }

    private class AddressListCollector(
        private val viewModel: AccountViewModel
    ) : FlowCollector<Resource<AddressBookData>> {
        override suspend fun emit(value: Resource<AddressBookData>) {
            when (value) {
                is Resource.Success -> {
                    // A Success with null data returns early, leaving the state as it was and
                    // emitting no event.
                    val data = value.data ?: return
                    viewModel.addressState.value = AddressUiState(
                        isLoading = false,
                        addressBookData = data
                    )
                    // Example: with two addresses where only one has a non-null
                    // defaultContactIndicator, any is true and EmptyEvent is emitted; with none
                    // set, ClearEvent is emitted.
                    if (data.addressList.any { it.defaultContactIndicator != null }) {
                        viewModel.cancelEnableEv.emit(AccountUiEvent.EmptyEvent)
                    } else {
                        viewModel.cancelEnableEv.emit(AccountUiEvent.ClearEvent)
                    }
                }

                is Resource.Error -> {
                    // The whole state object is replaced, so any addressBookData shown earlier is
                    // dropped on error.
                    viewModel.addressState.value = AddressUiState(
                        isLoading = false,
                        errorCode = value.errorCode,
                        errorMessage = value.message
                    )
                }

                is Resource.Loading -> {
                    viewModel.addressState.value = AddressUiState(isLoading = true)
                }
            }
        }
    }
}
