/*
 * Holds the starting values for the options form as an immutable data class, so callers change it
 * by making a new instance with copy().
 */
package app.dallenor.state

import app.dates.DateRangeSelectableDates
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.VacationRedirectUAPCharge
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptions
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Both epoch fields default to DateRangeSelectableDates.TODAY_START_MILLIS, so an unset range
 * begins and ends on the same instant; the nested models default to freshly constructed instances.
 */
data class DalleNorOptionsInitialValues(
    val requesterName: String = "",
    val requesterPhone: String = "",
    val requesterExt: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val dalleNorOptions: DalleNorOptions = DalleNorOptions(),
    val enrollmentAddress: DeliveryAddress = DeliveryAddress(),
    val vacationRescheduleUAPCharge: VacationRedirectUAPCharge = VacationRedirectUAPCharge(),
    val startEpoch: Long = DateRangeSelectableDates.TODAY_START_MILLIS,
    val endEpoch: Long = DateRangeSelectableDates.TODAY_START_MILLIS,
    val apiStartDate: String = "",
    val apiEndDate: String = "",
    val expirationDate: Long = 253370782800000
)
