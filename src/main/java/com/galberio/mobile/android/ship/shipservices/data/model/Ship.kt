/*
 * Maps a JSON contact block of name, address, phone and contact name with Jackson. Unlike its
 * ShipAddress field, it is not Parcelable, and its defaults avoid nulls.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Ship(
    @field:JsonProperty("Name") val name: String = "",
    @field:JsonProperty("Address") val address: ShipAddress = ShipAddress(),
    @field:JsonProperty("PhoneNumber") val phoneNumber: String = "",
    @field:JsonProperty("ContactName") val contactName: String = ""
)
