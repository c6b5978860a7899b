/*
 * Holds two string fields, dataSource and version, under the same JSON names, both defaulting to
 * empty strings.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves either field out of the written JSON while it holds an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClientInfo(
    @JsonProperty("dataSource") val dataSource: String = "",
    @JsonProperty("version") val version: String = "",
)
