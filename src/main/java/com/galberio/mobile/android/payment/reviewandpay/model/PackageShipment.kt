/*
 * Holds one shipment's details for the review-and-pay flow as a Jackson-mapped data class, nesting
 * shipper, addresses, payment, packages and rating options under the capitalized JSON keys named
 * in each @JsonProperty. Only frsPaymentInformation is a var, so it alone can be replaced after
 * construction.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.PackagingType

/**
 * Reading skips any JSON key with no matching property, and writing leaves out nulls, empty
 * strings and empty lists, so fields that default to "" or emptyList() stay out of the output
 * until given a value. shipmentServiceOptions is the exception: a Kotlin caller that omits it gets
 * a new ShipmentServiceOptions object rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageShipment(

    @JsonProperty("Description")
    val description: String? = "",

    @JsonProperty("Shipper")
    val shipper: ShipPackageShipper? = null,

    @JsonProperty("ShipTo")
    val shipTo: ShipPackageShipToFrom? = null,

    @JsonProperty("ShipFrom")
    val shipFrom: ShipPackageShipToFrom? = null,

    @JsonProperty("PaymentInformation")
    val paymentInformation: PaymentInformation? = null,

    @JsonProperty(value = "FRSPaymentInformation")
    var frsPaymentInformation: FRSPaymentInformation? = null,

    @JsonProperty("Service")
    val service: PackagingType? = null,

    @JsonProperty("Packages")
    val reviewPackages: List<ShipmentPackage> = emptyList(),

    @JsonProperty(value = "ItemizedChargesRequestedIndicator")
    private val itemizedChargesRequestedIndicator: String? = "1",

    @JsonProperty(value = "RatingMethodRequestedIndicator")
    val ratingMethodRequestedIndicator: String? = "",

    @JsonProperty(value = "TaxInformationIndicator")
    val taxInformationIndicator: String? = "",

    @JsonProperty("ShipmentRatingOptions")
    val shipmentRatingOptions: ShipmentRatingOptions? = null,

    @JsonProperty("PromotionalDiscountInformation")
    val promotionalDiscountInformation: PromotionalDiscountInformation? = null,

    @JsonProperty(value = "DGSignatoryInfo")
    val dgSignatoryInfo: DGSignatoryInfo? = null,

    @JsonProperty("InvoiceLineTotal")
    val invoiceLineTotal: InvoiceLineTotal? = null,

    @JsonProperty("NumOfPiecesInShipment")
    val numOfPiecesInShipment: String? = "",

    @JsonProperty("USPSEndorsement")
    val uspsEndorsement: String? = "",

    @JsonProperty("MILabelCN22Indicator")
    val miLabelCN22Indicator: String? = "",

    @JsonProperty("SubClassification")
    val subClassification: String? = "",

    @JsonProperty("CostCenter")
    val costCenter: String? = "",

    @JsonProperty("PackageID")
    val packageID: String? = "",

    @JsonProperty("ShipmentServiceOptions")
    val shipmentServiceOptions: ShipmentServiceOptions? = ShipmentServiceOptions()


)
