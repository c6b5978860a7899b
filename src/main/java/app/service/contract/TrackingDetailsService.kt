/*
 * Declares a tracking details source: plain getters expose fields of the shipment currently held,
 * and two Flow calls fetch details or status, alongside inherited session storage.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface TrackingDetailsService : UserSessionStore {

    fun getTrackingDetailsModel(): TrackingDetailsModel
    fun getTrackingLocale(): String
    fun getTrackingCountry(): String
    fun getTrackingCarrier(): String
    fun getTrackingReference(): String
    fun getTrackingService(): String
    fun getTrackingItem(): TrackingItem
    fun getTrackingNumber(): String
    fun getTrackingKey(): String
    fun getActivities(): List<Activity>
    fun getNotes(): List<String>

    /**
     * Callers may pass only shipmentType; requestSource is then an empty string and both flags
     * false, because defaults declared on an interface apply to callers of every implementation. A
     * Resource may still carry a null model.
     */
    fun fetchTrackingDetails(
        shipmentType: String,
        requestSource: String? = "",
        isIntl: Boolean = false,
        isInquiry: Boolean = false
    ): Flow<Resource<TrackingDetailsModel?>>

    /**
     * Status is fetched for an explicit tracking number, not for the held item.
     */
    fun fetchTrackingStatus(trackingNumber: String): Flow<Resource<FMDLocationResponse?>>
}
