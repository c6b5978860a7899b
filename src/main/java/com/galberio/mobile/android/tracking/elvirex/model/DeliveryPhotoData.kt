/*
 * Models a delivery photo result that Jackson binds from JSON, and each field falls back to an
 * empty string or empty list when its key is missing.
 */
package com.galberio.mobile.android.tracking.elvirex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Unknown keys are skipped. errors is a var, so it can be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryPhotoData(
    @JsonProperty("statusCode")
    val statusCode: String = "",
    @JsonProperty("clientTransId")
    val clientTransId: String = "",
    @JsonProperty("height")
    val height: String = "",
    @JsonProperty("width")
    val width: String = "",
    @JsonProperty("photoImage")
    val photoImage: String = "",
    @JsonProperty("errors")
    var errors: List<Errors> = emptyList()
)
