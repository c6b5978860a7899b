package app.torrotor

import android.content.Context
import app.labelpage.LabelCreatedPageUserEvents
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * The label-created page's schedule-a-pickup card tapped: the page's pickup flag is set, then the
 * pickup is scheduled from the shipment's ship-from address as the tracking details' card does.
 */
class PickupScheduleLambda(
    private val userEvents: LabelCreatedPageUserEvents,
    private val details: AddressDetails?,
    private val trackingNumber: String?,
    private val userPreference: UserDataPreference
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        userEvents.isScheduleAPickupClicked.value = true
        ScheduleClickHandler(details, trackingNumber, userPreference)(context)
    }
}
