/*
 * Carries the code and description of an error's primary code inside ErrorDetail.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both default to empty strings, which NON_EMPTY drops when writing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrimaryErrorCode (
    @field:JsonProperty("Code")
    val code: String = "",

    @field:JsonProperty("Description")
    val description: String = "")
