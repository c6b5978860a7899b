/*
 * Groups the home screen's actions as function-typed properties, so a screen calls validation,
 * calendar setup, options loading and charge lookup through these lambdas without knowing what
 * runs behind them. Several defaults do no work or return a fixed value, and a caller supplies
 * real behaviour by passing its own lambdas.
 */
package app.dallenor.home

import androidx.compose.material3.DatePickerState
import app.dates.DateRangeSelectableDates
import androidx.compose.runtime.MutableState
import app.ui.delivery.PopUpToSetter
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Because this is a data class, copy() can replace one handler and keep the other defaults. The
 * default end-date setter ignores both of its arguments and returns a newly built
 * DateRangeSelectableDates.
 */
data class DalleNorHomeEvent(
    val validateInputs: (requesterName: String,
                         requesterPhone: String,
                         requesterExt: String,
                         startDate: String,
                         endDate: String,
                         checkEndDateFormat: Boolean,
    ) -> Boolean = DefaultValidateInputs(),
    val setCalendarDate: (
        dateInputType: DatePickerState,
        selectableDates: DateRangeSelectableDates,
        clearStartDate: MutableState<Boolean>,
    ) -> Unit = DefaultSetCalendarDate(),
    val clearGetOptionsState: () -> Unit = EmptyAction() as () -> Unit,
    val getDalleNorOptions: (
        countryCode: String,
        locale: String,
        logout: String,
    ) -> Unit = DefaultGetDalleNorOptions(),
    val getObbeDorRescheduleCharges: (
        cloudRefDeliveryAddress: DeliveryAddress,
    ) -> Unit = DefaultGetObbeDorRescheduleCharges(),
    val setSelectableEndDates: (
        dalleNorModel: DalleNorHomeState,
        todaySelectableDates: DateRangeSelectableDates,
    ) -> DateRangeSelectableDates = { _, _ -> DateRangeSelectableDates() },
    val setSelectableStartDates: (
        todaySelectableDates: DateRangeSelectableDates,
    ) -> DateRangeSelectableDates = PopUpToSetter(1) as (DateRangeSelectableDates) -> DateRangeSelectableDates,
)
