/*
 * Holds a status code and its description, both required non-null strings read from Code and
 * Description.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseStatus(
        @JsonProperty("Code")
        val code: String,
        @JsonProperty("Description")
        val description: String
)
