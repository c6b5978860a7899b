/*
 * Describes a shipment party: name, attention name, fax, tax ID and email, plus nested phone and
 * address objects, all under capitalized JSON keys.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddressRequestData

/**
 * The fields are var, so callers can fill them in after construction. NON_EMPTY keeps any field
 * still at its "" or null default out of the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipPackageShipToFrom(
    @JsonProperty("Name")
    var name: String? = "",
    @JsonProperty("AttentionName")
    var attentionName: String? = "",
    @JsonProperty("FaxNumber")
    var faxNumber: String? = "",
    @JsonProperty("TaxIdentificationNumber")
    var taxIdentificationNumber: String? = "",
    @JsonProperty("Phone")
    var phone: ShipperPhone? = null,
    @JsonProperty("Address")
    var address: ShipAddressRequestData? = null,
    @JsonProperty("EMailAddress")
    var email: String? = ""
)
