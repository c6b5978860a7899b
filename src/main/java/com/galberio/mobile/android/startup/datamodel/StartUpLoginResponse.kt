/*
 * Describes the login part of the startup payload as a Jackson-mapped data class. Each property
 * carries an explicit JSON name on its backing field, and the wire names mix casing such as
 * "ResponseCode" and "profileName", so the Kotlin names need not match them. Unknown JSON keys are
 * skipped, and empty strings are left out when the object is written back to JSON.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class StartUpLoginResponse(
    @field:JsonProperty("profileName")
    val profileName: String = "",
    @field:JsonProperty("profileEmail")
    val profileEmail: String = "",
    @field:JsonProperty("profilePhoneNumber")
    val profilePhoneNumber: String = "",
    @field:JsonProperty("ResponseCode")
    val responseCode: String = "",
    @field:JsonProperty("LoginSessionToken")
    val loginSessionToken: String = "",
    @field:JsonProperty("AuthenticationToken")
    val authenticationToken: String = "",
    @field:JsonProperty("UPSUserID")
    val upsUserID: String = "",
    @field:JsonProperty("eligibleForMyChoice")
    val eligibleForMyChoiceIndicator: Boolean = false,
    @field:JsonProperty("canUseEmailForLogin")
    val canLoginWithEmailIndicator: Boolean = false,
    @field:JsonProperty("uuid")
    val uuid: String = "",
    @field:JsonProperty("phoneNumberCountryCode")
    val phoneNumberCountryCode: String = "",
    @field:JsonProperty("phoneNumberCountryCallingCode")
    val phoneNumberCountryCallingCode: String = "",
    @field:JsonProperty("registrationNumber")
    val registrationNumber: String = "",
    @field:JsonProperty("utaaccepted")
    val utaAccepted: Boolean = true,
    @field:JsonProperty("encryptedRegistrationNumber")
    val encryptedRegistrationNumber: String = "",
)
