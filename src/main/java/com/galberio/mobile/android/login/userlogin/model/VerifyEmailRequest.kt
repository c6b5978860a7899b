/*
 * Holds the JSON request body for email verification, which carries client IDs, user credentials,
 * locale and device details. Jackson ignores unknown properties when reading it and leaves empty
 * strings out when writing it.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The first five fields default to "" and are left out of the output when empty, but callers must
 * supply infoSource, isMobile and iovBlackbox.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VerifyEmailRequest(
    @JsonProperty("clientID") val clientID: String = "",
    @JsonProperty("targetClientID") val targetClientID: String = "",
    @JsonProperty("userID") val userID: String = "",
    @JsonProperty("password") val password: String = "",
    @JsonProperty("locale") val locale: String = "",
    @JsonProperty("infoSource") val infoSource: String,
    @JsonProperty("isMobile") val isMobile: Boolean,
    @JsonProperty("iovBlackbox") val iovBlackbox: String,
)
