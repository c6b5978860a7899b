/*
 * Holds the sign-up body that Jackson writes as JSON under the keys given in each @JsonProperty.
 * Every field has a default, so callers set only what they have; cpcInfo is the only var and can
 * be set after construction.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields and strings left empty are dropped from the JSON, so unset values are not sent;
 * unknown keys are ignored when reading.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SignUpRequest(

    @JsonProperty("email")
    val email: String = "",

    @JsonProperty("password")
    val password: String = "",

    @JsonProperty("userID")
    val userID: String = "",

    @JsonProperty("userName")
    val userName: String = "",

    @JsonProperty("telephone")
    val telephone: String = "",

    @JsonProperty("endUserIPAddress")
    val endUserIPAddress: String = "",

    @JsonProperty("mobileReimagined")
    val mobileReimagined: Boolean = true,

    @JsonProperty("emailVerificationRequired")
    val emailVerificationRequired: Boolean = true,

    @JsonProperty("iovBlackbox")
    val iovBlackbox: String = "",

    @JsonProperty("auth0IDToken")
    val auth0IDToken: String = "",

    @JsonProperty("profilePhone")
    val profilePhone: ProfilePhone? = null,

    @JsonProperty("cpcInfo")
    var cpcInfo: CpcInfo? =null,

    @JsonProperty("needToForceRegistration")
    val needToForceRegistration: Boolean? = null,
    )
