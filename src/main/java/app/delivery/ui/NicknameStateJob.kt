/*
 * Collects a nickname-state flow until it completes and hands each value to a new
 * NicknameStateCollector, built from the given focus manager and keyboard controller. collectState
 * suspends for the whole collection.
 */
package app.delivery.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.tracking.nickname.NicknameState
import kotlinx.coroutines.flow.Flow

class NicknameStateJob(
    private val flow: Flow<NicknameState>,
    private val focusNode: FocusManager,
    private val directionHandler: FocusRequester?,
    private val loadingListener: SoftwareKeyboardController?,
) {

    suspend fun collectState() {
        flow.collect(
            NicknameStateCollector(focusNode, directionHandler, loadingListener)
        )
    }
}
