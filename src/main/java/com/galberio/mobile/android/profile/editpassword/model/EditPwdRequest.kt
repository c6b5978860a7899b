/*
 * Carries the user ID, current password, new password and a cookie value, each required and
 * written under the matching JSON key.
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonProperty

data class EditPwdRequest(
    @JsonProperty("userID") val userID: String,
    @JsonProperty("currentPassword") val currentPassword: String,
    @JsonProperty("newPassword") val newPassword:String,
    @JsonProperty("imsCookieValue")val imsCookieValue:String
)
