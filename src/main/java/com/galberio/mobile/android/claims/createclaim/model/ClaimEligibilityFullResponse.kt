/*
 * Holds one claim eligibility result: account and loss details, the eligibility flag with its
 * messages, declared value, and the shipment's addresses and return contact.
 */
package com.galberio.mobile.android.claims.createclaim.model

/**
 * Every property has a default, so an instance built with no arguments has all flags false, an
 * empty message list and null text and addresses.
 */
data class ClaimEligibilityFullResponse(
    val isPelvaVikAccount: Boolean = false,
    val claimSourceofRecord: String? = null,
    val accountNumber: String? = null,
    val accountCountry: String? = null,
    val lossClassification: String? = null,
    val isEligible: Boolean = false,
    val trackingNumber: String? = null,
    val isPackageDelivered: Boolean = false,
    val originalDeclaredAmount: String? = null,
    val originalDeclaredCurrency: String? = null,
    val isHeavyGoods: Boolean = false,
    val preferredEmail: String? = null,
    val eligibilityMessages: List<EligibilityMessage> = emptyList(),
    val shipFromAddress: AddressInfo? = null,
    val shipToAddress: AddressInfo? = null,
    val returnToAddress: AddressInfo? = null,
    val returnContact: AddressInfo? = null
)
