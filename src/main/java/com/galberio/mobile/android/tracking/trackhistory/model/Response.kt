/*
 * Models the response block: a list of alerts, a status code and description given both as a
 * nested ResponseStatus and as flat strings, and a TransactionReference.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Alert format lets a lone JSON object such as {"Alert": {...}} read as a one-element list; an
 * absent key keeps the empty list, which NON_EMPTY also omits on write.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response (

    @field:JsonProperty("Alert")
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    val alert : List<Alert> = emptyList(),

    @field:JsonProperty("ResponseStatus")
    val responseStatus : ResponseStatus = ResponseStatus(),

    @field:JsonProperty("ResponseStatusCode")
    val responseStatusCode : String = "",

    @field:JsonProperty("ResponseStatusDescription")
    val responseStatusDescription : String = "",

    @field:JsonProperty("TransactionReference")
    val transactionReference : TransactionReference = TransactionReference()
) {}
