/*
 * Response body holding a barcode image, the EATN string and a nested Response, with equality,
 * hashing and printing written by hand over all three nullable fields.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonProperty

class GetEATNResponse(
    @JsonProperty("BarcodeImage")
    val barcodeImage: BarcodeImage? = BarcodeImage(),
    @JsonProperty("EATN")
    val eatn: String? = "",
    @JsonProperty("Response")
    val response: Response? = Response()
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetEATNResponse) return false

        val that = o
        if (barcodeImage != that.barcodeImage) return false
        if (eatn != that.eatn) return false
        if (response != that.response) return false
        return true
    }

    /**
     * Combines the three field hashes with the multiply-by-31 scheme and uses 0 for null, so
     * objects that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = if (barcodeImage != null) barcodeImage.hashCode() else 0
        result = 31 * result + (if (eatn != null) eatn.hashCode() else 0)
        result = 31 * result + (if (response != null) response.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "GetEATNResponse(barcodeImage=$barcodeImage, eatn=$eatn, response=$response)"
    }


}
