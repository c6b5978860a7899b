/*
 * Collects a screen-event flow for as long as the suspend block runs. Each event is handed to a
 * collector built from the same focus manager, the two focus requesters and the optional keyboard
 * controller.
 */
package app.shipping.address

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ScreenEventCollectorLambda(
    private val focusManager: FocusManager,
    private val firstFocusHandler: FocusRequester,
    private val secondFocusHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?,
    private val flow: Flow<ScreenEvent>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = this.flow
        val collector = ScreenEventCollector(
            focusManager = this.focusManager,
            firstFocusHandler = this.firstFocusHandler,
            secondFocusHandler = this.secondFocusHandler,
            loadingListener = this.loadingListener
        )
        // Suspends until the flow completes or the calling coroutine is cancelled. Events are
        // handled one at a time in the order they are emitted.
        f.collect(collector)
    }
}
