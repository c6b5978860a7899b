/*
 * Holds one error entry from a return-to-sender call as a Jackson-mapped data class with three
 * nullable text fields.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When written out, null or empty fields are dropped; when read, unknown JSON keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReturnToSenderErrors(
    @JsonProperty("errorCode")
    val errorCode: String? = "",
    @JsonProperty("errorMessage")
    val errorMessage: String? = "",
    @JsonProperty("errorSource")
    val errorSource: String? = ""
)
