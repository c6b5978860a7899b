/*
 * Binds the charges response body with Jackson: two strings plus nested Response and ADACharges
 * objects, each under its annotated key.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key adacharge differs from the property name adaCharges, so renaming the property
 * leaves the wire name unchanged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetADAChargesResponse(
    @field:JsonProperty("tansId")
    val tansId: String? = "",
    @field:JsonProperty("locale")
    val locale: String? = "",
    @field:JsonProperty("response")
    val response: Response? = Response(),
    @field:JsonProperty("adacharge")
    val adaCharges: ADACharges? = ADACharges()
)
