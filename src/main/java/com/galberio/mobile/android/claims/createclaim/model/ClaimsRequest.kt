/*
 * Describes one claim as a Jackson-mapped data class, grouping identifiers, requester and account
 * fields with nested address, contact-preference, package, loss, damage, precheck and reference
 * objects.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * NON_NULL drops only null values, so returnContact, lossDetails and damageDetails are left out
 * when unset, while every other field defaults to an empty string or a default-built object and is
 * still written. Unknown properties are skipped on reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ClaimsRequest(
    val trackingNumber: String = "",
    val iobb: String = "",
    val endUserIP: String = "",
    val claimRequesterType: String = "",
    val claimType: String = "",
    val accountNumber: String = "",
    val accountCountry: String = "",
    val phoneNumber: String = "",
    val shipFromAddress: AddressInfo = AddressInfo(),
    val shipToAddress: AddressInfo = AddressInfo(),
    val contactAddress: AddressInfo = AddressInfo(),
    val returnContact: AddressInfo? = null,
    val contactPreference: ContactPreference = ContactPreference(),
    val packageContents: ClaimsPackageContents = ClaimsPackageContents(),
    val lossDetails: LossDetails? = null,
    val damageDetails: DamageDetails? = null,
    val precheckData: PrecheckData = PrecheckData(),
    val referenceData: ReferenceData = ReferenceData()

)
