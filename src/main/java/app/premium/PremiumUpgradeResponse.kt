/*
 * Holds the reply to a premium upgrade, with the transaction id, outcome, enrollment details and
 * locale.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Its properties, types and JSON keys match PremiumRenewalResponse one for one. transId maps to
 * transactionId, and every property is nullable with a non-null default.
 */
data class PremiumUpgradeResponse(
        @JsonProperty("transId")
        val transactionId: String? = "",
        @JsonProperty("response")
        val response: Response? = Response(),
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
        @JsonProperty("locale")
        val locale: String? = ""
)
