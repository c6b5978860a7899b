/*
 * Holds an enrollment record, payment details and four string fields for a premium renewal, each
 * bound to a JSON key through Jackson annotations. Every parameter has a default, so an instance
 * can be built with no arguments.
 */
package com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model

import app.premium.PaymentInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation

/**
 * The empty-string defaults are not null, so NON_NULL still writes them as ""; only fields
 * explicitly set to null are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PremiumRenewalRequest(
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),
    @JsonProperty("paymentInfo")
    val paymentInfo: PaymentInfo? = PaymentInfo(),
    @JsonProperty("status")
    val status: String? = "",
    @JsonProperty("blackbox")
    val blackbox: String? = "",
    @JsonProperty("ipAddress")
    val ipAddress: String? = "",
    @JsonProperty("renewalType")
    val renewalType: String? = ""
)
