/*
 * Replaces the contact phone and email with the given values, clears the phone error, and can also
 * drop the address.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState

class ContactInfoUpdateReducer(
    val clearAddress: Boolean,
    val phoneNumber: String?,
    val emailAddress: String?
) : Function1<ContactInfoState, ContactInfoState> {
    /**
     * A null contactInfo stays null even when clearAddress is true, and null phone or email
     * arguments overwrite the stored values with null.
     */
    override fun invoke(state: ContactInfoState): ContactInfoState = state.copy(
        contactInfo = if (clearAddress) state.contactInfo?.copy(address = null) else state.contactInfo,
        contactPhoneNumber = phoneNumber,
        contactPhoneNumberError = null,
        contactEmailAddress = emailAddress
    )
    }
