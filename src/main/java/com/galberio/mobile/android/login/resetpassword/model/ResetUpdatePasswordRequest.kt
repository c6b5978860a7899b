/*
 * Request body carrying only the new password for a reset; an empty newPassword is omitted,
 * leaving an empty JSON object.
 */
package com.galberio.mobile.android.login.resetpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResetUpdatePasswordRequest(
    @JsonProperty("newPassword")
    val newPassword: String = ""
)
