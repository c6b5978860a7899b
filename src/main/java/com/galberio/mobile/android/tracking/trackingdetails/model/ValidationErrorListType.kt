/*
 * Carries one validation error's code and message, read from the capitalised JSON keys ErrorCode
 * and ErrorMessage.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field has a default, so a missing key leaves an empty string, which is then omitted on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ValidationErrorListType(
    @field:JsonProperty("ErrorCode")
    val errorCode: String = "",
    @field:JsonProperty("ErrorMessage")
    val errorMessage: String = ""
)
