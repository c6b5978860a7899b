/*
 * Dialog body: a DatePicker bound to the caller's picker state, with no headline or mode toggle
 * and DatePickerContent as its title. DarkThemeChecker picks the dark or light palette, and the
 * ColumnScope argument is taken to fit the dialog's content slot.
 */
package app.claims.holddate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.k_2
import androidx.compose.runtime.MutableState
import theme.DarkThemeChecker

class DatePickerDialogContent(
    private val pickerState: DatePickerState,
    private val inputType: MutableState<DateRangeType>,
) {
    @Composable operator fun invoke(scope: ColumnScope) {
        DatePicker(
            state = pickerState,
            modifier = k_2.c(Modifier),
            title = { DatePickerContent(inputType).invoke() },
            headline = null,
            showModeToggle = false,
            colors = if (DarkThemeChecker.isDarkTheme()) darkDatePickerColors() else lightDatePickerColors(),
        )
    }
}
