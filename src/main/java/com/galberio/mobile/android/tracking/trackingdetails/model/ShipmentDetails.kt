/*
 * Holds one tracked shipment's details as read from JSON through Jackson: mostly display-ready
 * strings, boolean flags and a few nested objects for addresses, the delivery photo and premier
 * info. Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 * A key missing from the payload leaves its field at an empty string, false, a default-built
 * nested object or null. The @field: target puts each JsonProperty on the backing field rather
 * than on the constructor parameter. Only homeHealthInfo is a var, so it alone can be reassigned
 * after the object is built, while equals, copy and toString come from the data class.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.home.model.HealthcarePackage

/**
 * Unknown keys in the payload are skipped instead of failing the read. When the object is written
 * back out, NON_EMPTY drops null values and empty strings, so a string field left at its default
 * of "" does not appear in the output. isHealthcarePackage and upsPremierInfo are nullable but
 * default to non-null values, so a null in either one came from an explicit assignment or a null
 * read from the payload, not from a missing key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetails(
    @field:JsonProperty("shipperName")
    val shipperName: String = "",
    @field:JsonProperty("trackingNumber")
    val trackingNumber: String = "",
    @field:JsonProperty("inquiryNumberValue")
    val inquiryNumberValue: String = "",
    @field:JsonProperty("nickname")
    val nickname: String = "",
    @field:JsonProperty("currentStatusCode")
    val currentStatusCode: String = "",
    @field:JsonProperty("currentStatusDescription")
    val currentStatusDescription: String = "",
    @field:JsonProperty("displayDeliveryLabel")
    val displayDeliveryLabel: String = "",
    @field:JsonProperty("displayDeliveryValue")
    val displayDeliveryValue: String = "",
    @field:JsonProperty("displayShipFromAddress")
    val displayShipFromAddress: String = "",
    @field:JsonProperty("shipToAddress")
    val shipToAddress: ShipAddress = ShipAddress(),
    @field:JsonProperty("shipFromAddress")
    val shipFromAddress: ShipAddress = ShipAddress(),
    @field:JsonProperty("displayShipToAddress")
    val displayShipToAddress: String = "",
    @field:JsonProperty("serviceLevelCode")
    val serviceLevelCode: String = "",
    @field:JsonProperty("serviceLevelDescription")
    val serviceLevelDescription: String = "",
    @field:JsonProperty("packageWeight")
    val packageWeight: String = "",
    @field:JsonProperty("packageWeightUnits")
    val packageWeightUnits: String = "",
    @field:JsonProperty("uspsTrackUrl")
    val uspsTrackUrl: String = "",
    @field:JsonProperty("isPackageDeliveredToUSPS")
    val isPackageDeliveredToUSPS: Boolean = false,
    @field:JsonProperty("isOtpEligible")
    val isOtpEligible: Boolean = false,
    @field:JsonProperty("isRoadieShipment")
    val isRoadieShipment: Boolean = false,
    @field:JsonProperty("isShipper")
    val isShipper: Boolean = false,
    @field:JsonProperty("isShipperSPPEligible")
    val isShipperSPPEligible: Boolean = false,
    @field:JsonProperty("deliveryPhoto")
    val deliveryPhoto: DeliveryPhoto = DeliveryPhoto(),
    @field:JsonProperty("icodId")
    val icodId: String = "",
    @field:JsonProperty("vogId")
    val vogId: String = "",
    @field:JsonProperty("isHealthcarePackage")
    val isHealthcarePackage: Boolean? = false,
    @field:JsonProperty("upsPremierInfo")
    val upsPremierInfo: UpsPremierInfo? = UpsPremierInfo(),
    @field:JsonProperty("isReturnService")
    val isReturnService: Boolean = false,
    @field:JsonProperty("directToRetail")
    val directToRetail: String = "",
    @field:JsonProperty("postalServiceTrackingNumber")
    val postalServiceTrackingNumber: String = "",
    @field:JsonProperty("alternateTrackingNumber")
    val alternateTrackingNumber: String = "",
    @field:JsonProperty("directDeliveryOnly")
    val directDeliveryOnly: String = "",
    @field:JsonProperty("referenceNumber")
    val referenceNumber: String = "",
    @field:JsonProperty("shipFromAddressLine")
    val shipFromAddressLine: String = "",
    @field:JsonProperty("isSmartPackage")
    val isSmartPackage: Boolean = false,
    @field:JsonProperty("isRestrictedPackage")
    val isRestrictedPackage: Boolean = false,
    @field:JsonProperty("hasFraudIntercept")
    val hasFraudIntercept: Boolean = false,
    @field:JsonProperty("homeHealthInfo")
    var homeHealthInfo: HealthcarePackage? = null
)
