/*
 * Adapts one-argument callbacks from the address and enrollment screens to a single Function1
 * type, with mode choosing the behaviour. Mode 0, mode 1 and any other value act on a view model
 * and return Unit. Mode 2 instead maps an optional contact address onto a new AddressFormState and
 * returns it. The casts of target and value must match the mode, or a ClassCastException is
 * thrown.
 */
package app.addressbook2

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import app.belnenia.AddAddressViewModel
import app.addressbook4.AddressEditViewModel
import androidx.lifecycle.ViewModel
import app.support.FieldKey
import app.viewmodel.StateViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import app.address7.ContactAddress
import java.util.UUID
import kotlinx.coroutines.launch

// The mode selects which of the captured lambdas this instance stands for.
class FormEventHandler(
    val target: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val viewModel = target as AddressEditViewModel
                val focusState = value as FocusState
                viewModel.onFieldFocused(FieldKey.USER_NAME, focusState.isFocused)
                return Unit
            }
            1 -> {
                val viewModel = target as AddAddressViewModel
                val enrollmentNo = value as String
                // The load is launched in the view model's scope, so invoke returns before it
                // finishes, and the work is cancelled together with that scope.
                viewModel.viewModelScope.launch { viewModel.loadEnrollment(enrollmentNo) }
                return Unit
            }
            2 -> {
                val address = target as ContactAddress?
                val state = value as AddressFormState
                // The contact's id is used first; if the contact or its id is null, the form's id
                // is used instead, and a blank one is replaced. For example, a null contact with
                // addressId "" gets a new random UUID.
                val id: String = address?.id ?: state.addressId.let {
                    if (it.isBlank()) UUID.randomUUID().toString() else it
                }
                // The code stays US unless a contact is present and its country code is non-null
                // and non-blank.
                var countryCode = "US"
                if (address != null) {
                    val code = address.countryCode
                    if (code != null && !code.isBlank()) {
                        countryCode = code
                    }
                }
                return AddressFormState(
                    id,
                    address?.fullName ?: "",
                    address?.contactName ?: "",
                    address?.addressLine1 ?: "",
                    address?.addressLine2 ?: "",
                    address?.addressLine3 ?: "",
                    address?.city ?: "",
                    address?.state ?: "",
                    address?.postalCode ?: "",
                    null,
                    countryCode,
                    address?.phoneNumber ?: "",
                    address?.phoneExtension ?: ""
                )
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here and writes the boolean into the
                // holder's state.
                val holder: StateViewModel = target as StateViewModel
                holder.state.value = value as Boolean
                return Unit
            }
        }
    }
}
