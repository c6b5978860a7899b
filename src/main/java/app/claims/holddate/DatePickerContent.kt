package app.claims.holddate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as MutableState2
class DatePickerContent(
    private val dateType: MutableState2<DateRangeType>,
) {
    /**
     * Reading dateType.value here makes the title recompose when the range type changes.
     */
    @Composable operator fun invoke() {
        showDateTypeLabel(dateType.value)
    }
}
