/*
 * Builds the request body for adding a phone number to a user profile, with the phone details
 * nested under the "profilePhone" key.
 */
package com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty strings are left out on write, but profilePhone defaults to a new object rather than null,
 * so a null check alone does not drop it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddPhoneNumberToProfileRequest(
    @JsonProperty("userIDorEmail")
    val userIDorEmail:String="",
    @JsonProperty("userName")
    val userName:String="",
    @JsonProperty("endUserIPAddress")
    val endUserIPAddress:String="",
    @JsonProperty("iovBlackbox")
    val iovBlackbox:String="",
    @JsonProperty("profilePhone")
    val profilePhoneNumberRequest: ProfilePhoneNumberRequest?=ProfilePhoneNumberRequest()
)
