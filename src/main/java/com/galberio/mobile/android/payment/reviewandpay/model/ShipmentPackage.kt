/*
 * Describes one shipment package as a JSON object for Jackson, binding each property to a
 * capitalized key. Unknown keys are skipped when reading. NON_EMPTY drops nulls, empty strings and
 * empty lists when writing, so the default empty description and reference list are never written.
 * Non-null nested objects, such as the default Dimensions, are still written.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.Dimensions
import com.galberio.mobile.android.ship.shipservices.data.model.PackageWeight
import com.galberio.mobile.android.ship.shipservices.data.model.ReferenceNumber
import com.galberio.mobile.android.ship.shipservices.data.model.SimpleRate
import java.util.ArrayList

/**
 * Packaging and simpleRate share the SimpleRate type but differ in default: packaging starts as a
 * new instance and is written, while simpleRate starts null and is left out until set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentPackage(
        @JsonProperty("Description")
        val description :String? = "",
        @JsonProperty("Packaging")
        val packaging :SimpleRate?=SimpleRate(),
        @JsonProperty("PackageWeight")
        val packageWeight : PackageWeight? = PackageWeight(),
        @JsonProperty("PackageServiceOptions")
        var packageServiceOptions : PackageServiceOptions = PackageServiceOptions(),
        @JsonProperty("Dimensions")
        val dimensions : Dimensions=Dimensions(),
        @JsonProperty("SimpleRate")
        val simpleRate :SimpleRate? = null,
        @JsonProperty("NumOfPieces")
        private val numOfPieces :String? = "1",
        @JsonProperty("ReferenceNumber")
        var referenceNumber : ArrayList<ReferenceNumber> = arrayListOf())
{
        /**
         * Lists all eight constructor properties in declaration order, including the private piece
         * count, which defaults to "1".
         */
        override fun toString(): String {
                return "ShipmentPackage(description=$description, packaging=$packaging, packageWeight=$packageWeight, packageServiceOptions=$packageServiceOptions, dimensions=$dimensions, simpleRate=$simpleRate, numOfPieces=$numOfPieces, referenceNumber=$referenceNumber)"
        }
}
