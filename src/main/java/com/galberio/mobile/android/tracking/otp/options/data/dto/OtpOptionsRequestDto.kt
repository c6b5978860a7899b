package com.galberio.mobile.android.tracking.otp.options.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Request DTO
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class OtpOptionsRequestDto(
    @JsonProperty("trackingNumber")
    val trackingNumber: String,

    @JsonProperty("cta")
    val cta: String,

    @JsonProperty("interceptOption")
    val interceptOption: String,

    @JsonProperty("returnToUrl")
    val returnToUrl: String
)
