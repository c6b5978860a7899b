/*
 * Jackson-mapped enrollment state: number, status and fee strings, several dates kept as raw
 * strings with no parsing, an auto-renewal flag, and nested ContactAddress and ContactInfo
 * objects. Each nested default calls that type's no-arg constructor, so an instance built without
 * them still has non-null, all-empty nested objects, though null stays allowed.
 */
package enrollment.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Enrollment Options model */
data class EnrollmentOptions(
    @JsonProperty("enrollmentNum") val enrollmentNum: String?= "",
    @JsonProperty("enrollmentStatus") val enrollmentStatus: String?= "",
    @JsonProperty("expirationDate") val expirationDate: String?= "",
    @JsonProperty("renewalActivationDate") val renewalActivationDate: String?= "",
    @JsonProperty("vacationStartDate") val vacationStartDate: String?= "",
    @JsonProperty("vacationEndDate") val vacationEndDate: String?= "",
    @JsonProperty("contactAddress") val contactAddress: ContactAddress? = ContactAddress(),
    @JsonProperty("contactInfo") val contactInfo: ContactInfo? = ContactInfo(),
    @JsonProperty("userEnrolledForAutoRenewal") val userEnrolledForAutoRenewal: Boolean?=false,
    @JsonProperty("subscriptionStartDate") val subscriptionStartDate: String?= "",
    @JsonProperty("identityVerificationStatus") val identityVerificationStatus: String?= "",
    @JsonProperty("feeType") val feeType: String?= "",
) {
  /**
   * Matches the primary defaults field for field; Response() calls this, so a default Response
   * holds a fully defaulted enrollmentOptions tree rather than null.
   */
  constructor() : this(
      enrollmentNum = "",
      enrollmentStatus = "",
      expirationDate = "",
      renewalActivationDate = "",
      vacationStartDate = "",
      vacationEndDate = "",
      contactAddress = ContactAddress(),
      contactInfo = ContactInfo(),
      userEnrolledForAutoRenewal = false,
      subscriptionStartDate = "",
      identityVerificationStatus = "",
      feeType = ""
  )
}
