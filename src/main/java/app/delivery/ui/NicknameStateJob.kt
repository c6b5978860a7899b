package app.delivery.ui

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.tracking.nickname.NicknameState
import kotlinx.coroutines.flow.Flow

/**
 * Holds a nickname state flow and the handlers its collector needs.
 */
class NicknameStateJob(
    private val flow: Flow<NicknameState>,
    private val focusNode: o_2,
    private val directionHandler: E_2?,
    private val loadingListener: K1_2?,
) {

    /**
     * Suspends until the flow completes, handling every emitted state with one collector created
     * per call.
     */
    suspend fun collectState() {
        flow.collect(
            NicknameStateCollector(focusNode, directionHandler, loadingListener)
        )
    }
}
