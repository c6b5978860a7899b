package com.galberio.mobile.android.oauth.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*ValidationResponse data class*/
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ValidationResponse(
    @JsonProperty("response") val response: Response = Response(),
    @JsonProperty("result") val result: String = ""
)
