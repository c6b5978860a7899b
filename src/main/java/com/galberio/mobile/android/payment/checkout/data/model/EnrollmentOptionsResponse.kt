/*
 * Maps a JSON enrollment record onto an immutable data class: its status, dates, contact address,
 * contact details, auto-renewal flag, identity verification status and fee type. Dates stay as
 * unparsed strings, and every text field defaults to an empty string.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization. When the class is
 * serialized, NON_EMPTY leaves out nulls and empty strings, so the "" defaults never appear in the
 * output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentOptionsResponse(
    @JsonProperty("enrollmentNum")
    val enrollmentNum: String? = "",
    @JsonProperty("enrollmentStatus")
    val enrollmentStatus: String? = "",
    @JsonProperty("subscriptionStartDate")
    val subscriptionStartDate: String? = "",
    @JsonProperty("expirationDate")
    val expirationDate: String? = "",
    @JsonProperty("renewalActivationDate")
    val renewalActivationDate: String? = "",
    @JsonProperty("vacationStartDate")
    val vacationStartDate: String? = "",
    @JsonProperty("vacationEndDate")
    val vacationEndDate: String? = "",
    @JsonProperty("contactAddress")
    val contactAddress: ContactAddressResponse? = ContactAddressResponse(),
    @JsonProperty(value = "contactInfo")
    val contactInfo: ContactInfoResponse? = ContactInfoResponse(),
    @JsonProperty("userEnrolledForAutoRenewal")
    val userEnrolledForAutoRenewal: Boolean = false,
    @JsonProperty("identityVerificationStatus")
    val identityVerificationStatus: String? = "",
    @JsonProperty("feeType")
    val feeType: String = ""
)
