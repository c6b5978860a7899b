package app.support

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.UPSLocationResponse
import java.util.Calendar

/**
 * The pick-up location list's filters: [filterCodes] gives, at each filter's position in the list
 * (its groupId), the code the location search sends for it; [Helper] reads a location's hours.
 */
object CardListState {
    val filterCodes = listOf("ALL_LOCATIONS", "UPS_ACCESS_POINT_LOCATIONS_ONLY", "STATEWIDE_RESTRICTED_GOODS_LOCATIONS")

    object Helper {
        /**
         * Today's closing time ("HHmm") from [days] (dayOfWeek "0" Sunday to "6" Saturday): "2359"
         * when open all day, "0000" when closed or when today is not listed.
         */
        fun closingTime(days: List<DaysOfOperationResponse>?): String {
            val today = today(days) ?: return "0000"
            return when {
                today.closed -> "0000"
                today.open24Hours -> "2359"
                else -> today.hoursOfOperation?.mapNotNull { it.endTime }?.filter { it.isNotEmpty() }?.maxOrNull() ?: "0000"
            }
        }

        /** Whether the location is closed all today (or today is not listed). */
        fun isClosed(days: List<DaysOfOperationResponse>?): Boolean = today(days)?.closed ?: true

        /** The locations that take statewide restricted goods (that service among their offerings). */
        fun restrictedGoodsLocations(locations: List<UPSLocationResponse>): List<UPSLocationResponse> =
            locations.filter { it.serviceOfferingCodeList?.contains(filterCodes[2]) == true }

        private fun today(days: List<DaysOfOperationResponse>?): DaysOfOperationResponse? {
            val day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).toString()
            return days?.firstOrNull { it.dayOfWeek == day }
        }
    }
}
