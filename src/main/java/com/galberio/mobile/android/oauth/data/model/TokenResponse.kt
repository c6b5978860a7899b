/*
 * Maps an OAuth token reply into a Jackson-bound data class: unknown JSON keys are ignored, and
 * any missing key falls back to an empty string or zero, so a missing field looks the same as an
 * empty one.
 */
package com.galberio.mobile.android.oauth.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only expiresIn and issuedAt are numeric; refresh-token timings and refreshCount stay strings and
 * must be parsed before use. When written, empty strings are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TokenResponse (
    @JsonProperty("access_token") val accessToken: String = "",
    @JsonProperty("token_type") val tokenType: String = "",
    @JsonProperty("expires_in") val expiresIn: Long = 0,
    @JsonProperty("refresh_token_expires_in") val refreshTokenExpiresIn: String = "",
    @JsonProperty("refresh_token_status") val refreshTokenStatus: String = "",
    @JsonProperty("issued_at") val issuedAt: Long = 0,
    @JsonProperty("client_id") val clientId: String = "",
    @JsonProperty("refresh_token") val refreshToken: String = "",
    @JsonProperty("scope") val scope: String = "",
    @JsonProperty("refresh_token_issued_at") val refreshTokenIssuedAt: String = "",
    @JsonProperty("refresh_count") val refreshCount: String = "",
    @JsonProperty("status") val status: String = ""
)
