/*
 * Holds the refresh and ID tokens from a token refresh; missing fields default to empty, unknown
 * ones are ignored, and empty values are left out on write.
 */
package com.galberio.mobile.android.auth0.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RefreshTokenResponse(
    @JsonProperty("refreshToken") val refreshToken: String = "",
    @JsonProperty("idToken") val idToken: String = ""
)
