/*
 * Jackson-mapped request body that pairs string fields with nested contact and information objects
 * and optional payment details, each with a default so a partly filled request can still be built.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.data.model.PaymentDetails

/**
 * NON_EMPTY leaves out null and empty-string values when writing, so the default "" fields and a
 * null paymentDetails are not sent as blanks; unknown fields are skipped when reading.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DalleNorRequest(@JsonProperty("preferenceOption") val preferenceOption: String? ="",
                               @JsonProperty("ipAddress") val ipAddress: String? ="",
                               @JsonProperty("iobb") val iobb: String? ="",
                               @JsonProperty("tmid") val tmid: String? ="",
                               @JsonProperty("enrollmentNumber") val enrollmentNumber: String? ="",
                               @JsonProperty("contactInformation") val contactInformation: ContactInformation? = ContactInformation(),
                               @JsonProperty("dalleNorInformation") val dalleNorInformation: DalleNorInformation? = DalleNorInformation(),
                               @JsonProperty("paymentDetails") val paymentDetails: PaymentDetails?= null) {


}
