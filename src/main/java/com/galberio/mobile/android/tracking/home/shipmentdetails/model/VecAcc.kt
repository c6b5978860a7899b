package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model Class of VecAcc.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VecAcc(
    @JsonProperty("accType")
    val accType: Int? = -1,

    @JsonProperty("confirmationType")
    val confirmationType: Int? = -1,

    @JsonProperty("emailAddress")
    val emailAddress: String? = "",

    @JsonProperty("failureEmailAddress")
    val failureEmailAddress: String? = "",

    @JsonProperty("memo")
    val memo: String? = "",

    @JsonProperty("requestType")
    val requestType: String? = "",

    @JsonProperty("insuredAmount")
    val insuredAmount: Double? = null
)
