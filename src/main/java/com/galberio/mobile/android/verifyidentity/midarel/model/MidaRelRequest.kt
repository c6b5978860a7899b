/*
 * Jackson request body that carries one encrypted token string.
 */
package com.galberio.mobile.android.verifyidentity.midarel.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the token is left at its empty default, it is omitted, so the body serializes as {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MidaRelRequest(
    @JsonProperty("encryptedToken")
    val encryptedToken: String = ""
)
