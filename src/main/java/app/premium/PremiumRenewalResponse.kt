/*
 * Holds the reply to a premium renewal, with the transaction id, outcome, enrollment details and
 * locale.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * The JSON key transId fills transactionId. EnrollmentInformation comes from the
 * membershipdetailsadd package, not the one PremiumPromoCodeRequest uses.
 */
data class PremiumRenewalResponse(
        @JsonProperty("transId")
        val transactionId: String? = "",
        @JsonProperty("response")
        val response: Response? = Response(),
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
        @JsonProperty("locale")
        val locale: String? = ""
)
