/*
 * Wraps the list of error entries read from the JSON key Errors, each entry holding one
 * ErrorDetail.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone Errors object, not wrapped in an array, still be read
 * as a one-element alert list. An empty list is omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Detail(
        @JsonProperty(value = "Errors")
        @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
        val alert: List<Errors> = listOf()
)
