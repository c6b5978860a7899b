/*
 * Handles three roles by mode. Mode 0 clears focus through a FocusManager, and mode 1 returns a
 * ContactInfoState whose contact info is refreshed from an eligibility response. Any other mode
 * reports PIN3 focus changes to a PinRecoveryViewModel. Only mode 1 returns a new state; the
 * others return Unit.
 */
package app.claims.holddate

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager
import app.support.FieldKey
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullResponse
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState

class FocusAndContactHandler(
    private val target: Any,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                (target as FocusManager).clearFocus(
                    true
                )
            }

            1 -> {
                val state = p1 as ContactInfoState
                val shippingInfo = state.contactInfo
                // The preferred e-mail is used only when it is non-null and not blank; for
                // example, null or "  " keeps the current e-mail.
                val email = (target as ClaimEligibilityFullResponse).preferredEmail
                    ?.takeUnless { it.isBlank() }
                    ?: state.contactInfo.email
                // Blank phone numbers such as "   " are stored as the empty string, and non-blank
                // ones pass through unchanged.
                val phone = state.contactInfo.shipperPhoneNumber.let { if (it.isBlank()) "" else it }
                val secondary = state.contactInfo.receiverPhoneNumber.let { if (it.isBlank()) "" else it }

                val updatedShipping = shippingInfo.copy(
                    email = email,
                    shipperPhoneNumber = phone,
                    receiverPhoneNumber = secondary
                )

                return state.copy(contactInfo = updatedShipping)
            }

            else -> {
                val focusChange = p1 as FocusState
                (target as PinRecoveryViewModel).onTextFieldFocusChanged(
                    FieldKey.PIN3,
                    focusChange.isFocused
                )
            }
        }

        return Unit
    }
}
