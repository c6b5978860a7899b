/*
 * Uses the same password fields as EditPwdRequest, but each is nullable and defaults to null, and
 * imsAuthenticationToken replaces the cookie value.
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonRequest(
    @JsonProperty("userID") val userID: String?= null,
    @JsonProperty("currentPassword") val currentPassword: String?= null,
    @JsonProperty("newPassword") val newPassword:String?= null,
    @JsonProperty("imsAuthenticationToken")val imsAuthenticationToken:String?= null
)
