package com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response

/**
 *  This Model class is used as the response from the API to get the fee amount
 * */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PremiumEnrollmentFeeResponse(
    @JsonProperty("locale")
    val locale: String? = "",
    @JsonProperty("transId")
    val transId: String? = "",
    @JsonProperty("subscriptionFee")
    val subscriptionFee: SubscriptionFee? = SubscriptionFee(),
    @JsonProperty("response")
    val response: Response? = Response()
)
