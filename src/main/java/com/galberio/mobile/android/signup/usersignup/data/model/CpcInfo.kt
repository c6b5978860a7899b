/*
 * Wraps an optional Channel under the JSON key channel.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CpcInfo(
    @JsonProperty("channel")
    var channel : Channel? = null
)
