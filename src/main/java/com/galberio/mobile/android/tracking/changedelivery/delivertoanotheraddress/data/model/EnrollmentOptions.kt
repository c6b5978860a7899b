/*
 * Holds an enrollment record bound to JSON by Jackson, with each property mapped to the key of the
 * same name. Keys not declared here are skipped on read, and nulls and empty strings are left out
 * on write. Every field has a default, so a key missing from the JSON leaves an empty string,
 * false, or an empty nested address or contact object.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import app.address7.ContactAddress as ContactAddress2
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All dates are held as plain strings, so any parsing or comparison has to happen in the caller.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentOptions(
    @JsonProperty("enrollmentNum")
    val enrollmentNum: String = "",
    @JsonProperty("enrollmentStatus")
    val enrollmentStatus: String = "",
    @JsonProperty("expirationDate")
    val expirationDate: String = "",
    @JsonProperty("renewalActivationDate")
    val renewalActivationDate: String = "",
    @JsonProperty("vacationStartDate")
    val vacationStartDate: String = "",
    @JsonProperty("vacationEndDate")
    val vacationEndDate: String = "",
    @JsonProperty("contactAddress")
    val contactAddress: ContactAddress2? = ContactAddress2(),
    @JsonProperty("contactInfo")
    val contactInfo: ContactInfo? = ContactInfo(),
    @JsonProperty("userEnrolledForAutoRenewal")
    val userEnrolledForAutoRenewal: Boolean = false,
    @JsonProperty("subscriptionStartDate")
    val subscriptionStartDate: String = "",
    @JsonProperty("identityVerificationStatus")
    val identityVerificationStatus: String = "",
    @JsonProperty("feeType")
    val feeType: String = ""
)
