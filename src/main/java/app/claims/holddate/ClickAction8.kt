/*
 * Runs one of two click actions chosen by kind. With 0 it applies a date-picker selection to the
 * hold home screen and fires an analytics tag for the start or end date. With any other value it
 * checks a nickname, then either flags an error or launches a save coroutine. The five untyped
 * constructor values are cast to different types in each branch, so callers must pass them in the
 * order that branch expects.
 */
package app.claims.holddate

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.DatePickerState
import app.dates.DateRangeSelectableDates
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.enrollment2.LocationNicknameViewModel as NicknameViewModel
import app.hold.TealiumTag
import app.membership3.LoadingStateCoroutine
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickAction8(val owner: Any?, val callback: Any?, val data: Any?, val scope: Any?, val extra: Any?, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = owner as DalleNorHomeState
                val event = callback as DalleNorHomeEvent
                val dates = data as DateRangeSelectableDates
                val mutableState = scope as MutableState
                val datePickerState = extra as DatePickerState
                val analytics = state.dalleNorTealiumUtil
                // The date is set before tagging, and any inputType other than
                // CancelAction.START_DATE is reported as the end date.
                event.setCalendarDate(datePickerState, dates, mutableState)
                // Report which end of the hold range was picked
                if (state.inputType.value == CancelAction.START_DATE) {
                    // A tag with no registered handler is skipped without error.
                    val handler = analytics.tagHandlers[TealiumTag.SELECT_HOLD_START_DATE_CLICK_TAG]
                    if (handler != null) {
                        handler.invoke()
                    }
                } else {
                    val handler2 = analytics.tagHandlers[TealiumTag.SELECT_HOLD_END_DATE_CLICK_TAG]
                    if (handler2 != null) handler2.invoke()
                }
            }

            else -> {
                val viewModel = owner as NicknameViewModel
                val showToast = callback as (String, SnackbarDuration, String) -> Unit
                val text = data as String
                val coroutineScope = scope as CoroutineScope
                val preferences = extra as PreferencesDataModel
                // A blank nickname marks the input with an error instead of saving
                if (viewModel.nicknameState.value.trim().length == 0) {
                    val nicknameInput = viewModel.nicknameInput
                    nicknameInput.value = nicknameInput.value.copy(errorId = 2131822699)
                    // The same text is shown whether or not the save later succeeds here; only the
                    // blank case shows it.
                    showToast(text, SnackbarDuration.Short, "failed")
                } else {
                    // The save runs in the given scope, so invoke returns before it finishes.
                    coroutineScope.launch(block = LoadingStateCoroutine(viewModel, preferences, null))
                }
            }
        }
    }
}
