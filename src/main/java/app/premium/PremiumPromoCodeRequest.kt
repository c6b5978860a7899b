/*
 * Holds a promotion-code request for the premium flow, bundling enrollment details with the
 * request type, status and the code being applied.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation

/**
 * Only status is nullable; the other strings default to empty. The EnrollmentInformation here is
 * the premiumupgrade.premiuminfo type.
 */
data class PremiumPromoCodeRequest(
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),
        @JsonProperty("requestType")
        val requestType: String = "",
        @JsonProperty("status")
        val status: String? = "",
        @JsonProperty("promotionCode")
        val promotionCode: String = "",
        @JsonProperty("promotionType")
        val promotionType: String = ""
)
