/*
 * Holds two unrelated conversions: parse reads a string as an integer flag, and the companion
 * builds a SelriRelAddress from address details plus identifiers and hours the caller already has.
 */
package app.location2

import app.cache.StringParser
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.SelriRelAddressDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress

class SelriRelMapper : StringParser<Boolean> {

    override fun parse(value: String): Boolean {
        // Throws NumberFormatException for text that is not an integer; "2" gives true, while "0"
        // or "-1" gives false.
        return (value.toInt() > 0)
    }

    companion object {
        fun toSelriRelAddress(
            details: SelriRelAddressDetails,
            locationTypeCode: String,
            locationId: String,
            locationName: String,
            todaysHours: String
        ): SelriRelAddress {
            // The one locationTypeCode argument fills both locationType and locationTypeCode, null
            // address fields become empty strings, and openUntil takes todaysHours unchanged.
            return SelriRelAddress(
                locationId = locationId,
                locationType = locationTypeCode,
                locationName = locationName,
                locationTypeCode = locationTypeCode,
                addressLine1 = details.addressLine1 ?: "",
                addressLine2 = details.addressLine2 ?: "",
                addressLine3 = details.addressLine3 ?: "",
                city = details.city ?: "",
                state = details.state ?: "",
                postalCode = details.postalCode ?: "",
                country = details.country ?: "",
                openUntil = todaysHours
            )
        }
    }
}
