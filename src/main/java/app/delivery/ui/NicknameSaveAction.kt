/*
 * Handles a save of the nickname input. If the input is non-empty, it launches a widget state
 * update, records the tracking number through the view model, and launches the save analytics for
 * the track-details or track-list screen, as chosen by fromTrackDetails. If the input is empty, it
 * only sets an error id on the view model's nickname state, and nothing is saved or reported.
 */
package app.delivery.ui

import android.content.Context
import app.tracking.nickname.ResponseCodeHolder
import app.tracking.viewmodel.TrackingEntryViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
class NicknameSaveAction(
    private val viewModel: TrackingEntryViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val name: String,
    private val fromTrackDetails: Boolean,
    private val nicknameState: State<InputWrapper>,
) : () -> Unit {

    override fun invoke() {
        val nickname = nicknameState.value.value
        // An empty nickname is rejected with an error message
        val trackingErrorResourceId = if (nickname.isEmpty()) 2131824326 else null
        val trackingErrorHolder = trackingErrorResourceId?.let { ResponseCodeHolder(it) }

        if (trackingErrorHolder == null) {
            val updatedValue = nicknameState.value
            // This is launched into scope and not awaited, so invoke returns without waiting for
            // the widget write or the analytics event to finish.
            scope.launch {
                WidgetUpdateJob(context, updatedValue).run()
            }
            viewModel.addTrackingNumber(name, fromTrackDetails, false)

            if (fromTrackDetails) {
                scope.launch {
                    TrackDetailsNicknameSave(viewModel).run()
                }
            } else {
                scope.launch {
                    TrackListNicknameSave(viewModel).run()
                }
            }
        } else {
            val nickNameState = viewModel.nickNameState
            nickNameState.value = nickNameState.value.copy(errorId = trackingErrorHolder.responseCode)
        }
    }
}
