/*
 * Maps retail location details into a SelriRelAddress, filling nulls with empty strings and
 * setting openUntil to today's closing time from the weekly hours list. The plain function
 * delegates to the extension and carries a JvmName because the two share one JVM signature.
 */
package app.location2

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.StandardHours
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import java.util.Calendar

object RetailLocationMapper {
    /** [toSelriRelAddress] in the form that the location details handler calls. */
    @JvmName("toSelriRelAddressOf")
    fun toSelriRelAddress(details: RetailLocationDetails): SelriRelAddress = details.toSelriRelAddress()

    /**
     * locationType feeds both locationType and locationTypeCode, and a null address makes all
     * seven address fields empty.
     */
    fun RetailLocationDetails.toSelriRelAddress(): SelriRelAddress {
        return SelriRelAddress(
            locationId = (locationId ?: ""),
            locationType = (locationType ?: ""),
            locationName = (locationName ?: ""),
            locationTypeCode = (locationType ?: ""),
            addressLine1 = (address?.addressLine1 ?: ""),
            addressLine2 = (address?.addressLine2 ?: ""),
            addressLine3 = (address?.addressLine3 ?: ""),
            city = (address?.city ?: ""),
            state = (address?.state ?: ""),
            postalCode = (address?.postalCode ?: ""),
            country = (address?.country ?: ""),
            openUntil = getCloseTimeForToday(standardHours)
        )
    }

    fun getCloseTimeForToday(
        standardHours: List<StandardHours>?
    ): String {
        // Calendar.getInstance uses the device's default time zone, so today is the device's
        // current day.
        val calendar = Calendar.getInstance()
        // Calendar.DAY_OF_WEEK: Sunday=1...Saturday=7. Map to 0-based (Sunday=0...Saturday=6)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // Try to get the StandardHours for today
        val todayStandardHours = standardHours?.getOrNull(dayOfWeek) ?: StandardHours()
        // Example: on a Tuesday DAY_OF_WEEK is 3, so index 2 is read; a null list, a list shorter
        // than three, or a null closeTime all yield an empty string.
        val closeTime = todayStandardHours.closeTime ?: ""
        return closeTime
    }
}
