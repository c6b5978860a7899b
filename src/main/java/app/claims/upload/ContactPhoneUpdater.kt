/*
 * Builds a state transform that fills the requester role's contact phone with phoneNumber only
 * when that phone is blank, so a number already entered is never overwritten.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

/** Internal: prefill a blank contact phone. */
internal class ContactPhoneUpdater(private val role: RequesterRole, private val phoneNumber: String) :
    (ContactInfoState) -> ContactInfoState {
    /**
     * Only the field for role changes: for Receiver, a receiverPhoneNumber of "  " becomes
     * phoneNumber while "5551234567" is kept, and shipperPhoneNumber is untouched.
     */
    override fun invoke(state: ContactInfoState): ContactInfoState = when (role) {
        RequesterRole.Shipper -> state.copy(
            contactInfo = state.contactInfo.copy(
                shipperPhoneNumber = state.contactInfo.shipperPhoneNumber.ifBlank { phoneNumber },
            ),
        )
        RequesterRole.Receiver -> state.copy(
            contactInfo = state.contactInfo.copy(
                receiverPhoneNumber = state.contactInfo.receiverPhoneNumber.ifBlank { phoneNumber },
            ),
        )
    }
}
