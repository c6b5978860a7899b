/*
 * After an address is saved, finds that entry in a freshly loaded address book and makes it the
 * default. invoke collects the address book flow, and the collector acts only on Success. It
 * searches the list against the submitted form, using looser case-insensitive rules in turn, and
 * launches a separate SET_DEFAULT submit that carries the matched address ID. Error and Loading
 * emissions are ignored, so nothing here changes the UI state for them.
 */
package app.addressbook4

import androidx.lifecycle.viewModelScope
import app.addressbook.ui.AddressBookActionType
import app.address.model2.AddressBookData
import app.support.Logger2 as DebugLogger
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.util.Resource
import coroutines.CoroutineLauncher.launch as scopeLaunch
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController
class AddressMatchCoroutine(
    private val viewModel: AddressBookViewModel,
    private val addressModel: AddressBookFormModel,
    private val navigator: NavController?
) {

    suspend operator fun invoke() {
        viewModel.addressBookUseCase().collect(
            AddressMatchCollector(viewModel, addressModel, navigator)
        )
    }

    private class AddressMatchCollector(
        private val viewModel: AddressBookViewModel,
        private val addressModel: AddressBookFormModel,
        private val navigator: NavController?
    ) : FlowCollector<Resource<AddressBookData>> {

        override suspend fun emit(value: Resource<AddressBookData>) {

            if (value is Resource.Success) {
                // The loading flag is set as soon as any Success arrives, even if data is null or
                // no address matches.
                viewModel.loading.value = true
                value.data?.let {

                    // Tries name + line 1 + postal code, then line 1 + postal code, then postal code alone
                    var matchedAddress =
                        it.addressList.firstOrNull { newAddress ->
                            newAddress.name.equals(addressModel.name, true) && newAddress.physicalAddress.addressLine1.equals(
                                addressModel.addressLine1,
                                true
                            ) && newAddress.physicalAddress.postalCode.equals(
                                addressModel.postalCode, true
                            )
                        }

                    // Each looser rule runs only when the stricter one found nothing. When several
                    // entries match, firstOrNull returns the earliest one in list order.
                    if (matchedAddress == null) {
                        matchedAddress =
                            it.addressList.firstOrNull { newAddress ->
                                newAddress.physicalAddress.addressLine1.equals(
                                    addressModel.addressLine1, true
                                ) && newAddress.physicalAddress.postalCode.equals(
                                    addressModel.postalCode, true
                                )
                            }

                        // The postal-code-only rule matches only when a single address has the
                        // code, and nothing is submitted if even this rule fails.
                        if (matchedAddress == null) {

                            matchedAddress =
                                it.addressList.singleOrNull { newAddress ->
                                    newAddress.physicalAddress.postalCode.equals(
                                        addressModel.postalCode, true
                                    )
                                }
                        }
                    }
                    matchedAddress?.let { matchedAddress ->

                        DebugLogger.log("Matched AddressID: ${matchedAddress.addressID}")

                        // The submit runs in its own coroutine in viewModelScope, so emit returns
                        // without waiting for it. makeDefault is false, so that submit takes its
                        // non-default branch and does not start another match.
                        scopeLaunch(viewModel.viewModelScope) {
                            SubmitAddressCoroutine(
                                viewModel,
                                AddressBookActionType.SET_DEFAULT,
                                addressModel.copy(addressID = matchedAddress.addressID),
                                false,
                                navigator
                            ).invoke()
                        }
                    }
                }
            }
        }
    }
}
