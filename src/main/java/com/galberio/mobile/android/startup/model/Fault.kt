/*
 * Top of a fault reply: its code and text sit beside a detail that nests Errors, ErrorDetail and
 * PrimaryErrorCode.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys here are lowercase, unlike the nested types.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Fault (
    @field:JsonProperty("faultcode") val fault: String = "",
    @field:JsonProperty("faultstring") val faultString: String = "",
    @field:JsonProperty("detail") val detail: Detail = Detail())
