/*
 * The constructor that builds this function object fixes its behaviour. The view model constructor
 * selects mode 0, which fills a DateRangeSelectableDates from the home screen state. The Int
 * constructor selects mode 1, which renders ReviewAndPayContent.
 */
package app.viewmodel.actions

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import app.dates.DateRangeSelectableDates
import app.dallenor.DalleNorViewModel
import app.dallenor.home.DalleNorHomeState
import app.shipping3.ReviewAndPayContent

class DateBoundsInitializer : Function2<Any?, Any?, Any> {
    private val mode: Int

    constructor(flags: Int) {
        mode = 1
    }

    constructor(viewModel: DalleNorViewModel) {
        mode = 0
    }

    override fun invoke(first: Any?, second: Any?): Any {
        return when (mode) {
            0 -> {
                val uiState = first as DalleNorHomeState
                val bounds = second as DateRangeSelectableDates
                uiState.startEpoch.value.toLong().let { epoch ->
                    // One day after the start date
                    bounds.lowerBoundMillis = epoch + 86400000L
                    // 13 days after the start date, capped at a year from today
                    val candidate = epoch + 1123200000L
                    val todayStart = DateRangeSelectableDates.TODAY_START_MILLIS
                    // When candidate exceeds todayStart + 31449600000, the upper bound becomes
                    // todayStart + 31536000000 instead. An epoch equal to todayStart gives a
                    // candidate of todayStart + 1123200000, which is kept.
                    bounds.upperBoundMillis = if (todayStart + 31449600000L >= candidate) candidate else todayStart + 31536000000L
                }

                // Mode 0 returns the same bounds object it changed.
                bounds.rangeMode = uiState.inputType.value
                bounds
            }
            else -> {
                val composer = first as Composer
                second as Int
                ReviewAndPayContent.Content(composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
