/*
 * Holds one location entry that Jackson reads from and writes to JSON, with contact info, address,
 * distance, coordinates, opening days, availability flags with reason codes, and promotion text.
 * Each JSON key named in @JsonProperty binds to a mutable property, and the nested contact,
 * address and day entries bind to their own response types. Every property has a default, so a
 * missing key leaves an empty string, false, an empty list or a freshly built nested object. An
 * explicit JSON null still yields null, so readers must handle both null and empty. Distance and
 * coordinates arrive as strings, so any arithmetic needs parsing first.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the payload are skipped instead of failing the read. On write, NON_EMPTY drops
 * null properties, empty strings and empty lists, so the string defaults are omitted. Because the
 * properties are var and feed the data class's equals and hashCode, changing one alters the hash
 * of an instance already held in a set or map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpsLocationResponse (
        @JsonProperty("storeContactInfo")   var storeContactInfo : StoreContactInfoResponse? = StoreContactInfoResponse(),
        @JsonProperty("storeAddress")       var storeAddress : StoreAddressResponse? = StoreAddressResponse(),
        @JsonProperty("distance")           var distance: String? = "",
        @JsonProperty("distanceUOM")        var distanceUOM: String? = "",
        @JsonProperty("longitude")          var longitude: String? = "",
        @JsonProperty("latitude")           var latitude: String? = "",
        @JsonProperty("locationId")         var locationId: String? = "",
        @JsonProperty("locationType")       var locationType: String? = "",
        @JsonProperty("name")               var name: String? = "",
        @JsonProperty("daysOfOperation")    var daysOfOperation : List<CheckOutDaysOfOperationResponse>? = emptyList(),
        @JsonProperty("pelvaVikAcctNum")    var pelvaVikAcctNum: String? = "",
        @JsonProperty("pelvaVikNum")        var pelvaVikNum: String? = "",
        @JsonProperty("publicLocationId")   var publicLocationId: String? = "",
        @JsonProperty("promotionText")      var promotionText: String? = "",
        @JsonProperty("promotionLocale")    var promotionLocale: String? = "",
        @JsonProperty("acceptsPayment")     var acceptsPayment: Boolean = false,
        @JsonProperty("earlyPickUpAvailable") var earlyPickUpAvailable: Boolean = false,
        @JsonProperty("pickUpDropOffInd")   var pickUpDropOffInd: Boolean = false,
        @JsonProperty("unavailable")        var unavailable: Boolean = false,
        @JsonProperty("unavailableReasonCode") var unavailableReasonCode: String? = "",
        @JsonProperty("unavailableReasonDescription") var unavailableReasonDescription: String? = "",
        @JsonProperty("serviceOfferingCode")       var serviceOfferingCode: String? = "",
        @JsonProperty("serviceOfferingCodeDesc")   var serviceOfferingCodeDesc: String? = "",
        @JsonProperty("upslocker")          var upslocker: Boolean = false,
        @JsonProperty("turnByTurnDirection") var turnByTurnDirection: String? = "",
        @JsonProperty("customerCenter")     var customerCenter: Boolean = false,
        @JsonProperty("alertComments")      var alertComments: String? = ""
)
{
}
