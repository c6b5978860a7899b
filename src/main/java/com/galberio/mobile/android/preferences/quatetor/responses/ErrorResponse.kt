/*
 * Wraps the error list that the other replies here read from their "response" key; a reply without
 * "errors" gets an empty list.
 */
package com.galberio.mobile.android.preferences.quatetor.responses

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * A lone error object under "errors" is accepted as a one-element list, and an empty list is
 * omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ErrorResponse(@field:JsonProperty("errors")
                         @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
                         val errors: List<Errors> = emptyList())
