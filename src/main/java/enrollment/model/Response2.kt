/*
 * Jackson-mapped service reply with transaction and status strings, a success flag, enrollment
 * options, a list of Errors and one Warnings object. agreementUpToDate reads the JSON key
 * mycagreementUptoDate, so renaming either side breaks the mapping. success and agreementUpToDate
 * have no defaults, so the primary constructor needs both.
 */
package enrollment.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/** Response model */
data class Response(
    @JsonProperty("transactionId") val transactionId: String? = "",
    @JsonProperty("statusCode") val statusCode: String?= "",
    @JsonProperty("statusMsg") val statusMsg : String?= "",
    @JsonProperty("subStatusCode") val subStatusCode: String?= "",
    @JsonProperty("success") val success: Boolean?,
    @JsonProperty("addrToken") val addrToken: String?= "",
    @JsonProperty("enrollmentOptions") val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),
    @JsonProperty("errors") val errors: List<Errors>?= listOf<Errors>(),
    @JsonProperty("warnings") val warnings: Warnings?= Warnings(),
    @JsonProperty("chargeInfo") val chargeInfo: String?= "",
    @JsonProperty("myChoiceCountry") val myChoiceCountry: String?= "",
    @JsonProperty("mycagreementUptoDate") val agreementUpToDate: Boolean?,
)
{
  /**
   * Supplies false for the two flags that lack defaults, making a no-argument Response possible;
   * nested objects come from their own no-arg constructors.
   */
  constructor() : this(
      transactionId = "",
      statusCode = "",
      statusMsg = "",
      subStatusCode = "",
      success = false,
      addrToken = "",
      enrollmentOptions = EnrollmentOptions(),
      errors = listOf(),
      warnings = Warnings(),
      chargeInfo = "",
      myChoiceCountry = "",
      agreementUpToDate = false
  )
}
