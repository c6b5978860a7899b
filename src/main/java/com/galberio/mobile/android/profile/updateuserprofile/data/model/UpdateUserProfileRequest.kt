/*
 * Body for a profile update: names the user by ID or email and carries the new name, email,
 * password, phone, endUserIPAddress and iovBlackbox.
 */
package com.galberio.mobile.android.profile.updateuserprofile.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty fields are left out of the JSON, so unset fields send no key; profilePhone starts
 * as a new object, not null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateUserProfileRequest(
    @JsonProperty("userIDorEmail") val userIDorEmail: String = "",

    @JsonProperty("userName") var userName: String? = "",

    @JsonProperty("email") var email: String? = "",

    @JsonProperty("password") var password: String? = "",

    @JsonProperty("endUserIPAddress") var endUserIPAddress: String? = "",

    @JsonProperty("iovBlackbox") var iovBlackbox: String? = "",

    // The phone model from the user profile package, not this package's ProfilePhone
    @JsonProperty("profilePhone") var profilePhone: com.galberio.mobile.android.profile.userprofile.model.ProfilePhone? =
        com.galberio.mobile.android.profile.userprofile.model.ProfilePhone()
)
