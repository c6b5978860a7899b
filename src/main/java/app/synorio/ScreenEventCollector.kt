/*
 * Collects the given screen event flow in the caller's coroutine and suspends until that flow
 * completes or the coroutine is cancelled. Each event goes to a ScreenEventEmitter that is built
 * from the same focus manager, focus requester and optional keyboard controller.
 */
package app.synorio

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
class ScreenEventCollector(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val callbacks: SoftwareKeyboardController?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.events.collect(
            ScreenEventEmitter(
                this.focusManager,
                this.focusRequester,
                this.callbacks,
            ),
        )
    }
}
