/*
 * Picker title: passes the current range type to showDateTypeLabel, recomposing when that state
 * changes.
 */
package app.claims.holddate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
class DatePickerContent(
    private val dateType: MutableState<DateRangeType>,
) {
    @Composable operator fun invoke() {
        showDateTypeLabel(dateType.value)
    }
}
