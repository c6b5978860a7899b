/*
 * Immutable holder of a claim contact's details, with separate shipper and receiver phone numbers
 * plus extensions and a list of error messages.
 */
package com.galberio.mobile.android.claims.createclaim.model

import app.address7.ContactAddress

/**
 * Every field has a default, so ContactInfo() gives blank strings, null address and settings, and
 * no errors.
 */
data class ContactInfo(
    val name: String = "",
    val email: String = "",
    val profilePhoneNumber: String = "",
    val shipperPhoneNumber: String = "",
    val shipperPhoneNumberExt: String = "",
    val receiverPhoneNumber: String = "",
    val receiverPhoneNumberExt: String = "",
    val address: ContactAddress? = null,
    val notificationsInfo: NotificationsInfo? = null,
    val errors: List<String> = emptyList()
)
