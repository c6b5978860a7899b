/*
 * Holds a store's address read from JSON: names, phone, address lines, city, region, postal and
 * country codes, floor, location id and activity number, each an optional string. Jackson matches
 * each field by its JSON name, and the same annotations decide what is written back out.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read; on writing, NON_EMPTY leaves out any
 * property that is null or "", so an unset field is omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StoreAddressResponse(
    @field:JsonProperty("fullName")
    var fullName: String? = "",
    @field:JsonProperty("phoneNumber")
    var phoneNumber: String? = "",
    @field:JsonProperty("addressLine1")
    var addressLine1: String? = "",
    @field:JsonProperty("addressLine2")
    var addressLine2: String? = "",
    @field:JsonProperty("addressLine3")
    var addressLine3: String? = "",
    @field:JsonProperty("city")
    var city: String? = "",
    @field:JsonProperty("state")
    var state: String? = "",
    @field:JsonProperty("postalCode")
    var postalCode: String? = "",
    @field:JsonProperty("countryCode")
    var countryCode: String? = "",
    @field:JsonProperty("buildingFloor")
    var buildingFloor: String? = "",
    @field:JsonProperty("publicLocationId")
    var publicLocationId: String? = "",
    @field:JsonProperty("firstName")
    var firstName: String? = "",
    @field:JsonProperty("lastName")
    var lastName: String? = "",
    @field:JsonProperty("activitySLICNumber")
    var activitySLICNumber: String? = "",
) {
    /**
     * Replaces the generated toString, so a new constructor property appears here only if it is
     * added to this string too.
     */
    override fun toString(): String {
        return "StoreAddressResponse(fullName=$fullName, phoneNumber=$phoneNumber, addressLine1=$addressLine1, addressLine2=$addressLine2, addressLine3=$addressLine3, city=$city, state=$state, postalCode=$postalCode, countryCode=$countryCode, buildingFloor=$buildingFloor, publicLocationId=$publicLocationId, firstName=$firstName, lastName=$lastName, activitySLICNumber=$activitySLICNumber)"
    }
}
