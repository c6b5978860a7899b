package com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  This model class is used as the response for the SubscriptionFee
 * */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionFee(
    @JsonProperty("amount")
    val amount: String? = "",
    @JsonProperty("currencyCode")
    val currencyCode: String? = "",
    @JsonProperty("subscriptionExpirationDate")
    val subscriptionExpirationDate: String? = ""
)
