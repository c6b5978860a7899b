/*
 * Wraps the new password as the JSON body of a temporary-password update.
 */
package com.galberio.mobile.android.profile.editpassword.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, an empty newPassword is left out of the JSON, so the body is written as an
 * empty object.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateTemporaryPasswordRequest(
    @field:JsonProperty("newPassword")
    val newPassword: String = ""
)
