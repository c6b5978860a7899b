/*
 * Picks one of three callbacks by id. Id 0 sends the string argument to updateEmail and id 1 sends
 * it to saveAddressContract, and both return Unit. Any other id returns a copy of the form state
 * with the event's postal code and no postal code error.
 */
package app.addressbook2

import app.belnenia.AddAddressViewModel
import app.addressbook4.AddressEditViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class AddressFieldHandler(val target: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
            (target as AddressEditViewModel).updateEmail(arg as String)
            Unit
        }
        1 -> {
            (target as AddAddressViewModel).saveAddressContract(arg as String)
            Unit
        }
        else -> (arg as AddressFormState).copy(
            postalCode = (target as CreateClaimEvent.AddressPostalCodeChanged).value,
            postalCodeError = null,
        )
    }
}
