package com.galberio.mobile.android.oauth.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/* Error data class */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Error(
    @JsonProperty("code") val code: String = "",
    @JsonProperty("message") val message: String = ""
)
