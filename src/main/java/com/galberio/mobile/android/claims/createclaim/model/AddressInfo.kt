/*
 * Holds an address and contact details (email, contact and company names, and main and alternate
 * telephones with extensions); every field is optional and defaults to null.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class AddressInfo(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postal: String? = null,
    val country: String? = null,
    val email: String? = null,
    val contactName: String? = null,
    val companyName: String? = null,
    val telephoneExt: String? = null,
    val telephone: String? = null,
    val alternateTelephoneExt: String? = null,
    val alternateTelephone: String? = null
)
