package com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 *  This model class is used as the request enrollment information
 * */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EnrollmentInformation(
    @field:JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = "",
    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: DeliveryAddress = DeliveryAddress(),
    @field:JsonProperty("premiumPromoCode")
    val premiumPromoCode: String? = ""
)
