/*
 * Matches the renewal request field for field, except that its last string is written under the
 * JSON key requestType rather than renewalType.
 */
package com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model

import app.premium.PaymentInfo
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation

/**
 * Unknown keys in incoming JSON are skipped instead of failing the read. A paymentInfo explicitly
 * set to null is dropped from the output, while its default instance is still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PremiumUpgradeRequest(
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
    @JsonProperty("requestType")
    val requestType: String? = ""
)
