/*
 * Default calendar setter that matches the setCalendarDate signature.
 */
package app.dallenor.home

import androidx.compose.material3.DatePickerState
import app.dates.DateRangeSelectableDates
import androidx.compose.runtime.MutableState
class DefaultSetCalendarDate : (
    DatePickerState,
    DateRangeSelectableDates,
    MutableState<Boolean>,
) -> Unit {
    /**
     * Leaves the picker state, the selectable dates and the clear flag unchanged, and returns
     * Unit.
     */
    override fun invoke(
        dateInputType: DatePickerState,
        selectableDates: DateRangeSelectableDates,
        clearStartDate: MutableState<Boolean>,
    ) = Unit
}
