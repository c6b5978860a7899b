/*
 * Holds one package's shipping details as an immutable value that Jackson maps to and from JSON.
 * Each property is bound to its JSON key, and nested data such as dimensions, modifiers and
 * delivery confirmation sits in its own model type. Every property has a default, so code can
 * build an instance by setting only the fields it needs.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization, so a response may carry
 * fields this class does not declare. When serializing, NON_EMPTY omits empty strings and empty
 * lists, such as a blank trackingNumber or an empty modifierContainer, while non-null nested
 * objects are still written. Because refList is typed List<Any>, Jackson fills it with untyped
 * values such as maps, lists, strings and numbers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Package(
        @JsonProperty("accContainer") val accContainer: AccContainer = AccContainer(),
        @JsonProperty("billableWeight") val billableWeight: Int = 0,
        @JsonProperty("clinicalTrialsIndicator") val clinicalTrialsIndicator: Boolean = false,
        @JsonProperty("dduMinimumBillableWeight") val dduMinimumBillableWeight: Boolean = false,
        @JsonProperty("dduOversize") val dduOversize: Boolean = false,
        @JsonProperty("dimWeight") val dimWeight: Int = 0,
        @JsonProperty("ineligibleHoldIndicator") val ineligibleHoldIndicator: Boolean = false,
        @JsonProperty("largePackageSurcharge") val largePackageSurcharge: Boolean = false,
        @JsonProperty("modifierContainer") val modifierContainer: List<ModifierContainer> = listOf(),
        @JsonProperty("nonMachineableIndicator") val nonMachineableIndicator: Boolean = false,
        @JsonProperty("numberOfPiecesPerPallet") val numberOfPiecesPerPallet: Int = 0,
        @JsonProperty("oversize") val oversize: Int = 0,
        @JsonProperty("packageId") val packageId: Int = 0,
        @JsonProperty("packageIdentifier") val packageIdentifier: Int = 0,
        @JsonProperty("packageType") val packageType: String = "",
        @JsonProperty("packedByPelvaVikIndicator") val packedByPelvaVikIndicator: Boolean = false,
        @JsonProperty("pkgDimSurchargeIndicator") val pkgDimSurchargeIndicator: Boolean = false,
        @JsonProperty("pkgDims") val pkgDims: PkgDims = PkgDims(),
        @JsonProperty("pkgSequenceNumber") val pkgSequenceNumber: Int = 0,
        @JsonProperty("refList") val refList: List<Any> = listOf(),
        @JsonProperty("siiIndicator") val siiIndicator: String = "",
        @JsonProperty("trackingNumber") val trackingNumber: String = "",
        @JsonProperty("userRequestedAdditionalHandling") val userRequestedAdditionalHandling: Boolean = false,
        @JsonProperty("userSelectedDeliveryConfirmation") val userSelectedDeliveryConfirmation: UserSelectedDeliveryConfirmation = UserSelectedDeliveryConfirmation(),
        @JsonProperty("uspsEndorsement") val uspsEndorsement: UspsEndorsement = UspsEndorsement(),
        @JsonProperty("uspsIrregularIndicator") val uspsIrregularIndicator: UspsIrregularIndicator = UspsIrregularIndicator(),
        @JsonProperty("weight") val weight: Int = 0
)
