package app.core

import app.dates.DateRangeSelectableDates
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.VacationRedirectUAPCharge
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptions
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Holds initial values and data required by the Redirect/Hold flow.
 */
data class RedirectCheckoutInitialValue(
    val requesterName: String = "",
    val requesterPhone: String = "",
    val requesterExt: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val dalleNorOptions: DalleNorOptions = DalleNorOptions(),
    val enrollmentAddress: DeliveryAddress = DeliveryAddress(),
    val vacationRescheduleUAPCharge: VacationRedirectUAPCharge = VacationRedirectUAPCharge(),
    val startEpoch: Long = DateRangeSelectableDates.TODAY_START_MILLIS,
    val endEpoch: Long = startEpoch,
    val apiStartDate: String = "",
    val apiEndDate: String = "",
    var isObbeDorSaved: Boolean = false
)
