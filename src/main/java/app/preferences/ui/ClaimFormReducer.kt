package app.preferences.ui

import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import strings.StringUtils2
import validation.AddressResult

/**
 * Shared lambda: sets a test tag (mode 0), validates a ten-digit number (mode 1)
 * or applies an address line 3 change to the claim address form (other modes).
 */
internal class ClaimFormReducer(
    private val payload: Any?,
    private val mode: Int
) : Function1<Any?, Any> {

    /**
     * The payload and input types depend on mode, and a mismatched pair fails with a
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        return when (mode) {
            0 -> {
                val tag = payload as String
                SemanticsHelper.i(tag, input as SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                val errorMessage = payload as String
                val value = input as String
                val digits = value.filter { it.isDigit() }
                // Valid when the input is blank or holds exactly ten digits.
                if (!StringUtils2.isBlank(value) && digits.length != 10) {
                    AddressResult.Invalid(errorMessage)
                } else {
                    AddressResult.Valid
                }
            }
            else -> {
                val event = payload as CreateClaimEvent
                val state = input as AddressFormState
                // This branch handles only the AddressLine3Changed event; any other event type
                // fails the cast.
                state.copy(addressLine3 = (event as CreateClaimEvent.AddressLine3Changed).value)
            }
        }
    }
}
