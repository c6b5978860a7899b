package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a UPS My Choice plan configuration.
 *
 * @property planId         Unique identifier for the plan
 * @property planName       Display name of the plan
 * @property annualFee      Annual fee for the plan
 * @property annualFeeText  Display text for the annual fee
 * @property features       List of features included in this plan
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UPSMyChoicePlan(
    @JsonProperty("planId")
    val planId: String = "",
    @JsonProperty("planName")
    val planName: String = "",
    @JsonProperty("annualFee")
    val annualFee: Double = 0.0,
    @JsonProperty("annualFeeText")
    val annualFeeText: String = "",
    @JsonProperty("features")
    val features: List<UPSMyChoiceFeature> = emptyList()
)
