/*
 * Holds the eligibility data for one package as a Jackson-mapped data class, with every
 * capitalised JSON key bound to a Kotlin property. All values are kept as text, including weight
 * and dimensions, whose units sit in separate unit fields. The two addresses are nested Address
 * objects. Because every parameter has a default, an instance can be built with no arguments, and
 * any key missing from the input simply keeps its default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageEligibility(
    @field:JsonProperty("AdditionalHandling")
    val additionalHandling: String = "",
    @field:JsonProperty("AlternateAddressStateCode")
    val alternateAddressStateCode: String = "",
    @field:JsonProperty("DimensionalUOM")
    val dimensionalUOM: String = "",
    @field:JsonProperty("EligibleForCancelIndicator")
    val EligibleForCancelIndicator: String = "",
    @field:JsonProperty("EligibleForLockerIndicator")
    val EligibleForLockerIndicator: String = "",
    @field:JsonProperty("EligibleForModifyIndicator")
    val EligibleForModifyIndicator: String = "",
    @field:JsonProperty("EligibleNumber")
    val eligibleNumber: String = "",
    @field:JsonProperty("IneligibleReasonCode")
    val ineligibleReasonCode: String = "",
    @field:JsonProperty("IneligibleReasonText")
    val ineligibleReasonText: String = "",
    @field:JsonProperty("OriginCountry")
    val originCountry: String = "",
    @field:JsonProperty("OversizedInd")
    val oversizedInd: String = "",
    @field:JsonProperty("PendingInterceptSource")
    val pendingInterceptSource: String = "",
    @field:JsonProperty("PickupDate")
    val pickupDate: String = "",
    @field:JsonProperty("PkgHeight")
    val pkgHeight: String = "",
    @field:JsonProperty("PkgLength")
    val pkgLength: String = "",
    @field:JsonProperty("PkgType")
    val pkgType: String = "",
    @field:JsonProperty("PkgWeight")
    val pkgWeight: String = "",
    @field:JsonProperty("PkgWidth")
    val pkgWidth: String = "",
    @field:JsonProperty("ServiceCode")
    val serviceCode: String = "",
    @field:JsonProperty("ShipFromAddress")
    val shipFromAddress: Address = Address(),
    @field:JsonProperty("ShipToAddress")
    val shipToAddress: Address = Address(),
    @field:JsonProperty("ShipperName")
    val shipperName: String = "",
    @field:JsonProperty("Sponsor")
    val Sponsor: String = "",
    @field:JsonProperty("ThirdPartyValroRenNumber")
    val thirdPartyValroRenNumber: String = "",
    @field:JsonProperty("ThirdPartyShipperCountryCode")
    val thirdPartyShipperCountryCode: String = "",
    @field:JsonProperty("ThirdPartyShipperName")
    val thirdPartyShipperName: String = "",
    @field:JsonProperty("TrackingNumber")
    val trackingNumber: String = "",
    @field:JsonProperty("WeightUOM")
    val weightUOM: String = ""
)
