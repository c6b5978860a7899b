/*
 * Wraps a single optional simpleRate flag for JSON binding; NON_EMPTY drops it from serialized
 * output while it stays null.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentType (

    @JsonProperty("simpleRate") val simpleRate: Boolean? = null

)
