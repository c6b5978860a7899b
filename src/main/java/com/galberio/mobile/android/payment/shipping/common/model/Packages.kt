/*
 * Holds one shipping package's packaging, size, weight, declared value and signature fields, all
 * as strings except the barcode flag, for JSON exchange through Jackson. Only the package value,
 * its currency code and the signature option can be reassigned after construction.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On write, null and empty-string properties are left out, so any field still at its empty-string
 * default never appears in the JSON. On read, unrecognised properties are skipped rather than
 * causing failure.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Packages(
    @JsonProperty("packagingCode")
    val packagingCode: String? = "",
    @JsonProperty("packagingDescription")
    val packagingDescription: String? = "",
    @JsonProperty("packagingWeight")
    val packagingWeight: String? = "",
    @JsonProperty("packagingUOM")
    val packagingUOM: String? = "",
    @JsonProperty("length")
    val length: String? = "",
    @JsonProperty("width")
    val width: String? = "",
    @JsonProperty("height")
    val height: String? = "",
    @JsonProperty("dimensionsUOM")
    val dimensionsUOM: String? = "",
    @JsonProperty("packageValue")
    var packageValue: String? = "",
    @JsonProperty("packageValueCurrencyCode")
    var packageValueCurrencyCode: String? = "",
    @JsonProperty("signatureOption")
    var signatureOption: String? = "",
    @JsonProperty("packageId")
    val packageId: String? = "",
    @JsonProperty("addBarcodeReference")
    val addBarcodeReference: Boolean? = false
)
