/*
 * Maps an error's Code and Description, both as non-nullable strings that default to empty.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty code or description is left out when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryErrorCode(
        @JsonProperty("Code") val code: String = "",
        @JsonProperty("Description") val description: String = "")
