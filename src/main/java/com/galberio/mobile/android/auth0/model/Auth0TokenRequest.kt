/*
 * Request body holding the old refresh token as "oldRefreshToken"; Jackson always writes the
 * field, even when empty, and ignores unknown fields when reading.
 */
package com.galberio.mobile.android.auth0.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class Auth0TokenRequest(@JsonProperty("oldRefreshToken")
                             val oldAuth0RefreshToken: String = "")
