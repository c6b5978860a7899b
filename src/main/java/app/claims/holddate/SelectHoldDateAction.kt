/*
 * Handles the continue action of a hold-date selection. It validates three inputs plus the start
 * and end dates, and only when they pass does it fire the continue tag and set the calendar date
 * from the API dates.
 */
package app.claims.holddate

import androidx.compose.runtime.MutableState
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.hold.TealiumTag
import app.support.AppConfig

class SelectHoldDateAction(
    private val presenter: DalleNorHomeEvent,
    private val firstInput: MutableState<Any?>,
    private val secondInput: MutableState<Any?>,
    private val thirdInput: MutableState<Any?>,
    private val holder: DalleNorHomeState
) :
    Function0<Unit> {
    override fun invoke() {
        val valid = presenter.validateInputs(
            firstInput.value,
            secondInput.value,
            thirdInput.value,
            holder.startDate.value,
            holder.endDate.value,
            holder.initialValues.enrollmentCountryCode == "US"
        )
        if (valid) {
            // The ?.invoke call skips tagging when no action is registered for this tag, but the
            // calendar date is still set.
            holder.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_DATE_CONTINUE_CLICK_TAG]?.invoke()
            presenter.setCalendarDate(
                holder.apiStartDate.value, holder.apiEndDate.value,
                AppConfig.DEFAULT
            )
        }
    }
}
