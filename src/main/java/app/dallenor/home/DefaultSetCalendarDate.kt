package app.dallenor.home

import androidx.compose.material3.DatePickerState as a3_2
import app.dates.DateRangeSelectableDates
import androidx.compose.runtime.MutableState as MutableState2
/**
 * Default calendar handler for the event holder; invoking it changes no date, selectable range or
 * clear flag.
 */
class DefaultSetCalendarDate : (
    a3_2,
    DateRangeSelectableDates,
    MutableState2<Boolean>,
) -> Unit {
    override fun invoke(
        dateInputType: a3_2,
        selectableDates: DateRangeSelectableDates,
        clearStartDate: MutableState2<Boolean>,
    ) = Unit
}
