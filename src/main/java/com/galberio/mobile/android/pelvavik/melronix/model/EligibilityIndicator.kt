/*
 * One eligibility entry, read from the Code and Description keys of a reply.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonProperty

data class EligibilityIndicator(
        @JsonProperty(value = "Code")
        val code: String,

        @JsonProperty(value = "Description")
        val description: String
)
