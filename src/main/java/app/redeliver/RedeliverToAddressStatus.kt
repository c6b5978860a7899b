/*
 * Holds the result of a redeliver-to-address call as a Jackson-mapped data class. Each field reads
 * the JSON key of the same name, except myCAgreementUpToDate, which reads "mycagreementUptoDate".
 */
package app.redeliver

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.changedelivery.data.model.ChargeInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions

/**
 * Every field is nullable and has a default, so a key missing from the body keeps its default.
 * success defaults to true, so a body without that key reads as a success. Strings default to
 * empty, lists to empty, and enrollmentOptions to a new EnrollmentOptions().
 */
@Keep
data class RedeliverToAddressStatus(
    @field:JsonProperty("transactionId")
    val transactionId: String? = "",
    @field:JsonProperty("success")
    val success: Boolean? = true,
    @field:JsonProperty("statusCode")
    val statusCode: String? = "",
    @field:JsonProperty("statusMsg")
    val statusMsg: String? = "",
    @field:JsonProperty("addrToken")
    val addrToken: String? = "",
    @field:JsonProperty("enrollmentOptions")
    val enrollmentOptions: EnrollmentOptions? = EnrollmentOptions(),
    @field:JsonProperty("errors")
    val errors: List<Errors>? = listOf(),
    @field:JsonProperty("warnings")
    val warnings: List<Errors>? = listOf(),
    @field:JsonProperty("myChoiceCountry")
    val myChoiceCountry: String? = "",
    @field:JsonProperty("chargeInfo")
    val chargeInfo: List<ChargeInfo>? = listOf(),
    @field:JsonProperty("mycagreementUptoDate")
    val myCAgreementUpToDate: Boolean? = false,
)
