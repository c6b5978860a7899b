/*
 * Jackson model of a shipper, holding a name, shipper number and address.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With no defaults, all three values must be supplied, and NON_EMPTY drops blank strings from the
 * output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Shipper(
    @field:JsonProperty("Name")
    val name: String,
    @field:JsonProperty("ShipperNumber")
    val shipperNumber: String,

    @field:JsonProperty("Address")
    val address: ShipAddress

)
