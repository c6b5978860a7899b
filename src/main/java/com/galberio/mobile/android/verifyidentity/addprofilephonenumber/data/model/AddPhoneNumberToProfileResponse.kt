/*
 * Holds the response to the add-phone-number call, which Jackson reads by mapping the "response"
 * object into responseStatus.
 */
package com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys missing from the input keep their defaults: an empty transaction ID, code 0 and a new
 * ResponseStatus.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddPhoneNumberToProfileResponse(
    @JsonProperty("transactionID")
    val transactionID:String?="",
    @JsonProperty("responseCode")
    val responseCode:Int?=0,
    @JsonProperty("response")
    val responseStatus: ResponseStatus?= ResponseStatus(),

)
