/*
 * Holds an authentication token read from or written to JSON.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key starts with a capital A. An empty token is left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserNameToken
    (
    @JsonProperty("AuthenticationToken") var authenticationToken: String = ""
)
