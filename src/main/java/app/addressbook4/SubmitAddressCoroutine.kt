/*
 * Saves an address book change through the use case and decides what follows the save. invoke
 * marks the UI as loading and collects the saveAddressBook flow for the given action and form. On
 * Success the collector stores the sorted list and records the action in enrollmentStatus. It then
 * either starts the default-address match or navigates back and reloads the list. Error and
 * Loading only update the UI state.
 */
package app.addressbook4

import androidx.lifecycle.viewModelScope
import app.addressbook.ui.AddressBookActionType
import app.address.model2.AddressBookData
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.util.Resource
import coroutines.CoroutineLauncher.launch as scopeLaunch
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController
import address.AddressUiState

class SubmitAddressCoroutine(
    private val viewModel: AddressBookViewModel,
    private val action: AddressBookActionType,
    private val addressModel: AddressBookFormModel,
    private val makeDefault: Boolean?,
    private val navigator: NavController?
) {

    suspend operator fun invoke() {
        viewModel.addressUiState.value = AddressUiState(true)
        viewModel.addressBookUseCase.saveAddressBook(action, addressModel).collect(
            AddressSubmitCollector(viewModel, action, makeDefault, addressModel, navigator)
        )
    }

    private class AddressSubmitCollector(
        private val viewModel: AddressBookViewModel,
        private val action: AddressBookActionType,
        private val makeDefault: Boolean?,
        private val addressModel: AddressBookFormModel,
        private val navigator: NavController?
    ) : FlowCollector<Resource<AddressBookData>> {

        override suspend fun emit(value: Resource<AddressBookData>) {

            when (value) {
                is Resource.Success -> {

                    value.data?.let {
                        it.addressList = it.addressList.sortedWith(AddressNameComparator())
                        viewModel.addressUiState.value = AddressUiState(false, addressBookData = it)
                        viewModel.addressListState.value =
                            viewModel.addressUiState.value.addressBookData!!.addressList.sortedWith(AddressNameComparator())
                    }
                    // enrollmentStatus gets the action even when data is null.
                    viewModel.enrollmentStatus.value = action

                    when {
                        // Only true starts the match; null and false both take the else branch.
                        // The match later submits SET_DEFAULT with makeDefault false, which lands
                        // in the else branch.
                        makeDefault == true -> {
                            scopeLaunch(viewModel.viewModelScope) {
                                AddressMatchCoroutine(viewModel, addressModel, navigator).invoke()
                            }
                        }

                        else -> {
                            // Actions other than ADD, EDIT and SET_DEFAULT stay on this screen.
                            // With a null navigator no result is set and no navigation happens,
                            // but the list is still reloaded.
                            if (action == AddressBookActionType.ADD || action == AddressBookActionType.EDIT || action == AddressBookActionType.SET_DEFAULT) {

                                // Hands the finished action back to the previous screen before leaving
                                navigator?.previousBackStackEntry?.savedStateHandle?.set("ADDRESS_BOOK_NAV_BACK", action)

                                navigator?.navigateUp()
                            }
                            // The reload runs in its own coroutine for every action in this
                            // branch, after any navigation call.
                            scopeLaunch(viewModel.viewModelScope) {
                                AddressListLoadCoroutine(viewModel).invoke()
                            }
                        }
                    }
                }

                is Resource.Error -> {
                    viewModel.addressUiState.value = AddressUiState(
                        isLoading = false, errorMessage = value.message, errorCode = value.errorCode
                    )
                    // On Error the displayed list is cleared, and the shared loading flag is left
                    // as it was.
                    viewModel.addressListState.value = emptyList()
                }

                is Resource.Loading -> {
                    viewModel.addressUiState.value = AddressUiState(true)
                }
            }
        }
    }
}
