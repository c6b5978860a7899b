/*
 * Models the shipper section of a shipping request as a Jackson-mapped data class, binding each
 * property to a capitalized JSON key, with phone and address nested as their own objects.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddressRequestData

/**
 * Unknown keys are skipped when reading; when writing, NON_EMPTY omits null and empty-string
 * values, so the "" defaults are left out until a value is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipPackageShipper(
    @field:JsonProperty("TaccountIndicator")
    var tAccountIndicator: String? = "",
    @field:JsonProperty("Name")
    var name: String? = "",
    @field:JsonProperty("AttentionName")
    var attentionName: String? = "",
    @field:JsonProperty("TaxIdentificationNumber")
    var taxIdentificationNumber: String? = "",
    @field:JsonProperty("Phone")
    var phone: ShipperPhone? = null,
    @field:JsonProperty("ShipperNumber")
    var shipperNumber: String? = "",
    @field:JsonProperty("Address")
    var address: ShipAddressRequestData? = null,
    @field:JsonProperty("EMailAddress")
    var emailAddress: String? = "") {
}
