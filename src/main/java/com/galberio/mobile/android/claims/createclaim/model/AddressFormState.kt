/*
 * Holds an immutable snapshot of an address form. Its text fields default to empty strings and its
 * country code defaults to US. It also has nullable per-field errors and flags for phone touch,
 * save readiness and prefill.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Every error defaults to null. All of them are String values except addressPhoneNumberError,
 * which is an Int. A new instance starts with readyToSave and preFilled set to false.
 */
data class AddressFormState(
    val addressId: String = "",
    val fullName: String = "",
    val contactName: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val otherAddressInfo: String = "",
    val countryCode: String = "US",
    val addressPhoneNumber: String = "",
    val addressPhoneExt: String = "",
    val fullNameError: String? = null,
    val contactNameError: String? = null,
    val addressLine1Error: String? = null,
    val cityError: String? = null,
    val stateError: String? = null,
    val postalCodeError: String? = null,
    val otherAddressInfoError: String? = null,
    val addressPhoneNumberError: Int? = null,
    val addressPhoneNumberTouched: Boolean = false,
    val readyToSave: Boolean = false,
    val preFilled: Boolean = false
)
