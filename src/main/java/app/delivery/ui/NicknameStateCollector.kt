package app.delivery.ui

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.tracking.nickname.NicknameState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The direction handler is accepted but not stored or used by this collector.
 */
class NicknameStateCollector(
    private val focusNode: o_2,
    directionHandler: E_2?,
    private val loadingListener: K1_2?,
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
