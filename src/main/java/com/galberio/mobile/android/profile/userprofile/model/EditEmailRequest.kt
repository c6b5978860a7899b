/*
 * Carries the fields sent to change a user's email: identity, credentials, the client IP, an
 * iovBlackbox string and a nested ProfilePhone.
 */
package com.galberio.mobile.android.profile.userprofile.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When written, null and empty-string fields are left out, so an untouched request sends only
 * userIDorEmail if it is set. The default ProfilePhone is still sent, as an empty object when all
 * of its fields are blank.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EditEmailRequest (
        @JsonProperty("userIDorEmail")
        val userIDorEmail: String = "",
        @JsonProperty("userName")
        var userName: String? = "",
        @JsonProperty("email")
        var email: String? = "",
        @JsonProperty("password")
        var password: String? = "",
        @JsonProperty("endUserIPAddress")
        var endUserIPAddress: String? = "",
        @JsonProperty("iovBlackbox")
        var iovBlackbox: String? = "",
        @JsonProperty("profilePhone")
        var profilePhone: ProfilePhone = ProfilePhone()
)
