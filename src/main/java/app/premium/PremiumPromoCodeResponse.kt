/*
 * Holds the reply to a promotion-code request, with an outcome, a transaction id, the promotional
 * details and any errors, each mapped from JSON by Jackson.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.ErrorsRes
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * The JSON key transId fills transactionId. All four properties are nullable but default to
 * non-null objects or an empty string.
 */
data class PremiumPromoCodeResponse(
        @JsonProperty("response")
        val response: Response? = Response(),
        @JsonProperty("transId")
        val transactionId: String? = "",
        @JsonProperty("promotionalInformation")
        val promotionalInformation: PromotionalInformation? = PromotionalInformation(),
        @JsonProperty("errors")
        val errors: ErrorsRes? = ErrorsRes()
)
