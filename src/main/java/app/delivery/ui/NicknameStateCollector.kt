package app.delivery.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.tracking.nickname.NicknameState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The direction handler is accepted but not stored or used by this collector.
 */
class NicknameStateCollector(
    private val focusNode: FocusManager,
    directionHandler: FocusRequester?,
    private val loadingListener: SoftwareKeyboardController?,
) : FlowCollector<NicknameState> {

    /**
     * Empty clears focus on the node, Failed notifies the loading listener if one was given, and
     * Loading is ignored, so collection continues past it.
     */
    override suspend fun emit(value: NicknameState) {
        when (value) {
            NicknameState.Empty -> {
                focusNode.clearFocus(false)
            }
            // The loading state is not handled by this collector
            is NicknameState.Loading -> Unit
            is NicknameState.Failed -> {
                loadingListener?.hide()
            }
        }
    }
}
