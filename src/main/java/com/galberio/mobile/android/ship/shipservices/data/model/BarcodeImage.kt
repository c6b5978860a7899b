/*
 * Maps the JSON keys "Format" and "GraphicImage" to two nullable strings, each defaulting to
 * empty.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BarcodeImage(
    @field:JsonProperty("Format")
    val format: String? = "",
    @field:JsonProperty("GraphicImage")
    val graphicImage: String? = ""
)
