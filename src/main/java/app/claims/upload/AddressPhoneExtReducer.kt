/*
 * Acts as one of two single-argument lambdas chosen by mode: mode 0 applies a phone extension edit
 * to an address form, and any other mode clears focus through the captured FocusManager and
 * returns Unit.
 */
package app.claims.upload

import androidx.compose.ui.focus.FocusManager
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class AddressPhoneExtReducer(
    val captured: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (mode) {
        0 -> {
            // Only digits are kept, then only the first four, so an input of "12-3a456" becomes
            // "123456" and is stored as "1234".
            val event = captured as CreateClaimEvent
            (item as AddressFormState).copy(addressPhoneExt = ((event as CreateClaimEvent.AddressPhoneExtChanged).value.filter { it.isDigit() }).take(4))
        }
        else -> {
            val focusRequester = captured as FocusManager
            // Passing false means focus is not forced off a field that declines to give it up.
            focusRequester.clearFocus(false)
            Unit
        }
    }
}
