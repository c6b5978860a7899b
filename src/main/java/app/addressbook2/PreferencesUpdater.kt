/*
 * Adapts two-argument callbacks to one Function2 type, and the constructor used fixes the mode.
 * Mode 0 composes AddressEditScreen with the edit view model and the given Composer. Mode 1 builds
 * an updated PreferencesDataModel from the enrollment info held in the add-address view model's
 * preferences state. It swaps in the address typed into the form, the supplied enrollment
 * description and a primary name, then returns a copy of the incoming response.
 */
package app.addressbook2

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import androidx.lifecycle.ViewModel
import app.addressbook4.AddressEditViewModel
import app.belnenia.AddAddressViewModel
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.PrimaryName
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.signup.addaddress.data.model.BelneNiaToSimpleEnrollmentResponse

// The mode selects which of the two captured lambdas this instance stands for.
class PreferencesUpdater private constructor(
    val mode: Int,
    val viewModel: ViewModel
) : Function2<Any?, Any?, Any?> {
    constructor(viewModel: AddressEditViewModel, flags: Int) : this(0, viewModel)

    constructor(viewModel: AddAddressViewModel) : this(1, viewModel)

    override fun invoke(first: Any?, second: Any?): Any? {
        if (mode == 0) {
            // first is cast to Composer, so this mode works only when invoked as composable
            // content with the composer as its first argument.
            AddressEditScreen(viewModel as AddressEditViewModel, first as Composer, updateChangedFlags(1))
            return Unit
        } else {
            val addAddressViewModel = viewModel as AddAddressViewModel
            val preferencesResponse = first as PreferencesDataModel
            val enrollmentDescription = second as String
            val preferencesState = addAddressViewModel.preferencesState
            val addressForm = addAddressViewModel.addressFormStateFlow
            val enrollmentResponse: BelneNiaToSimpleEnrollmentResponse? =
                addAddressViewModel.completeFormState.value.createCompleteEnrollmentResponse
            val primaryName: PrimaryName? = enrollmentResponse?.enrollmentInformation?.primaryName
            // The enrollment info comes from the view model's preferences state rather than from
            // preferencesResponse, so the returned copy replaces the response's own info with the
            // state's.
            val getEnrollmentsInfoResponse: GetEnrollmentsInfoResponse =
                preferencesState.value.getEnrollmentsInfoResponse
            val deliveryAddress: DeliveryAddress =
                preferencesState.value.getEnrollmentsInfoResponse.deliveryAddress
            // The arguments are positional, so their order must follow the DeliveryAddress
            // constructor; any fields left out keep their current values.
            val address: DeliveryAddress = deliveryAddress.copy(
                addressForm.value.streetAddress1,
                addressForm.value.streetAddress2,
                addressForm.value.streetAddress3,
                addressForm.value.city,
                addressForm.value.countryCode,
                addressForm.value.postalCode,
                addressForm.value.stateCode
            )
            // The primary name from the completed enrollment response is preferred, with null
            // parts mapped to empty strings and a null nickname list to an empty list. Without
            // that name, the response's current name is kept.
            val name = if (primaryName != null) {
                com.galberio.mobile.android.preferences.userpreference.model.PrimaryName(
                    primaryName.firstName ?: "",
                    primaryName.lastName ?: "",
                    primaryName.middleInitial ?: "",
                    primaryName.suffix ?: "",
                    primaryName.dob ?: "",
                    primaryName.nicknames ?: emptyList()
                )
            } else {
                preferencesResponse.getEnrollmentsInfoResponse.primaryName
            }
            return preferencesResponse.copy(
                getEnrollmentsInfoResponse.copy(
                    deliveryAddress = address,
                    enrollmentDescription = enrollmentDescription,
                    primaryName = name
                )
            )
        }
    }
}
