/*
 * Holds one package entry of the shipment details JSON, nesting its container, dimensions and
 * reference entries as their own model types.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read; when written, null values and empty
 * strings or lists are left out, but -1 numbers are not.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageDetail(
        @JsonProperty("accContainer") val accContainer: AccContainer? = null,
        @JsonProperty("packageId") val packageId: Int? = -1,
        @JsonProperty("packageType") val packageType: String? = "",
        @JsonProperty("pkgDims") val pkgDims: PackageDimensions? = null,
        @JsonProperty("trackingNumber") val trackingNumber: String? = "",
        @JsonProperty("weight") val weight: Int? = -1,
        @JsonProperty("dimWeight") val dimWeight: Int? = -1,
        @JsonProperty("refList") val refList: List<ReferenceList>? = null,
        @JsonProperty("pkgSequenceNumber") val pkgSequenceNumber: Int? = -1
)
