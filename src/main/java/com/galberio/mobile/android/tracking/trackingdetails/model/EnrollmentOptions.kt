/*
 * Holds an enrollment record that Jackson reads from JSON and that Android components can pass as
 * a Parcelable, with the parcel code generated from the constructor properties.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import kotlinx.parcelize.Parcelize

/**
 * Missing strings become "", and the two nested objects default to empty instances; they are
 * nullable, so callers must still handle null, and NON_EMPTY omits empty values on write.
 */
@Parcelize
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EnrollmentOptions(
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = "",
    @JsonProperty("feeType")
    val feeType: String = "",
    @JsonProperty("enrollmentStatus")
    val enrollmentStatus: String = "",
    @JsonProperty("expirationDate")
    val expirationDate: String = "",
    @JsonProperty("enrollmentType")
    val enrollmentType: String = "",
    @JsonProperty("identityVerificationStatus")
    val identityVerificationStatus: String = "",
    @JsonProperty("contactAddress")
    val contactAddress : ContactAddress? = ContactAddress(),
    @JsonProperty("contactInfo")
    val contactInfo : ContactInfo? = ContactInfo()
) : Parcelable
