/*
 * Immutable state for the contact-info step of claim creation: requester role, the edited
 * ContactInfo, address choices, per-field errors, touched flags and a continue flag.
 */
package com.galberio.mobile.android.claims.createclaim.model

import app.address7.ContactAddress

/**
 * Phone and address errors are held as Int values and the others as String, all null by default;
 * role defaults to Shipper and preference to Email.
 */
data class ContactInfoState(
    val preferredRole: RequesterRole = RequesterRole.Shipper,
    val contactInfo: ContactInfo = ContactInfo(),
    val notificationPreference: NotificationPreference = NotificationPreference.Email,
    val addressBookEntries: List<ContactAddress> = emptyList(),
    val selectedAddress: ContactAddress? = null,
    val shipperPhoneError: Int? = null,
    val receiverPhoneError: Int? = null,
    val addressError: Int? = null,
    val emailError: String? = null,
    val secondaryContactNameError: String? = null,
    val secondaryContactEmailError: String? = null,
    val shipperPhoneTouched: Boolean = false,
    val receiverPhoneTouched: Boolean = false,
    val readyToContinue: Boolean = false
)
