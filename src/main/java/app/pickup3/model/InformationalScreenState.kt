package app.pickup3.model

import android.content.Context
import app.pickup3.InformationalScreenViewTracking
import app.pickup3.SchedulePickupAction
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/**
 * What the healthcare Informational screen shows and submits, filled from HealthcareInfoViewModel
 * (ProfileInfoRoute). The screen param is the route's tracking number; the requester is the
 * profile's own phone number and calling code.
 */
class InformationalScreenState {
    var addressDetails: AddressDetails = AddressDetails()
    var screenParam: String = ""
    var userDataPreference: UserDataPreference = UserDataPreference()
    var profilePhoneNumber: String = ""
    var phoneCountryCode: String = ""
    var profileName: String = ""
    var profileEmail: String = ""

    val trackingNumber: String get() = screenParam

    val requesterPhone: String get() = profilePhoneNumber

    val phonePrefix: String get() = phoneCountryCode

    /** Reports the screen view once the screen is shown. */
    suspend fun load() = InformationalScreenViewTracking(this)()

    /** Schedules the pickup for the address shown: tracked, then handed to the pickup flow. */
    fun submit(scope: CoroutineScope, context: Context) = SchedulePickupAction(scope, context, this)()
}
