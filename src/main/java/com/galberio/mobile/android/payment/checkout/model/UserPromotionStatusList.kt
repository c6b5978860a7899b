/*
 * Wraps one UserPromotionStatus object under the JSON key "UserPromotionStatus".
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When the key is absent, the wrapper holds a default UserPromotionStatus rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserPromotionStatusList(
    @field:JsonProperty(
        "UserPromotionStatus"
    ) val userPromotionStatus: UserPromotionStatus? = UserPromotionStatus()
)
