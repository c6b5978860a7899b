/*
 * Applies a confirmed date picker choice to the view model's hold date fields and then hides the
 * picker. The selected millis are shifted to the default time zone and formatted twice: once as a
 * medium locale date and once as MM/dd/yyyy. With no selection, both strings are empty. Which
 * fields change depends on dateRangeType.
 */
package app.viewmodel.actions

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import app.dates.DateRangeSelectableDates
import app.claims.holddate.DateRangeType
import app.dallenor.DalleNorViewModel
import app.dates.TimeZoneConverter
import app.support.AppConfig
import app.support.LocaleConfig
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class DatePickerConfirmHandler(private val viewModel: DalleNorViewModel) : Function3<DatePickerState, DateRangeSelectableDates, MutableState<Boolean>, Unit> {
    override fun invoke(dateState: DatePickerState, futureBounds: DateRangeSelectableDates, visibility: MutableState<Boolean>) {
        val fullDate = dateState.selectedDateMillis?.let { millis ->
            val localMillis = TimeZoneConverter.convertToDefaultTimeZone(millis)
            DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleConfig.localeFor(AppConfig.languageCode)).format(Date(localMillis))
        } ?: ""
        val shortDate = dateState.selectedDateMillis?.let { millis ->
            val localMillis = TimeZoneConverter.convertToDefaultTimeZone(millis)
            SimpleDateFormat("MM/dd/yyyy", LocaleConfig.localeFor(AppConfig.languageCode)).format(Date(localMillis))
        } ?: ""

        if (viewModel.dateRangeType.value == DateRangeType.START_DATE) {
            viewModel.holdStartText.value = fullDate
            viewModel.holdNoteText.value = shortDate
            // With no selection, durationMs keeps its old value even though both text fields are
            // set to empty strings.
            dateState.selectedDateMillis?.let { millis -> viewModel.durationMs.longValue = millis.toLong() }
            // The future bounds move to the new start, and the end date is checked against it,
            // only when an end date is already shown.
            if (viewModel.holdEndTextState.value.isNotEmpty()) {
                futureBounds.lowerBoundMillis = viewModel.durationMsState.value.toLong()
                // Clear the end date when it lies 13 days or more after the new start date, or not after it
                if (viewModel.timeoutMsState.value.toLong() - 1123199999L > viewModel.durationMsState.value.toLong() ||
                    viewModel.durationMsState.value.toLong() >= viewModel.timeoutMsState.value.toLong()) {
                    viewModel.holdEndText.value = ""
                    viewModel.timeoutMs.longValue = DateRangeSelectableDates.TODAY_START_MILLIS
                }
            }
        } else if (viewModel.dateRangeType.value == DateRangeType.END_DATE) {
            viewModel.holdReasonText.value = shortDate
            viewModel.holdEndText.value = fullDate
            dateState.selectedDateMillis?.let { millis -> viewModel.timeoutMs.longValue = millis.toLong() }
        }
        visibility.value = false
    }
}
