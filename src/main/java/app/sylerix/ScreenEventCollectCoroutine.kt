/*
 * Collects a flow of screen events for as long as the launching coroutine runs. Each event goes to
 * handleScreenEvent together with the focus manager, both focus requesters and the keyboard
 * controller. collect suspends until the flow completes or the scope is cancelled.
 */
package app.sylerix

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollectCoroutine(
	private val focusNode: FocusManager,
	private val firstHandler: FocusRequester,
	private val secondHandler: FocusRequester,
	private val loadingListener: SoftwareKeyboardController,
	private val flow: Flow<ScreenEvent>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(object : FlowCollector<ScreenEvent> {
            // Each event is handled fully before the next one is received.
            override suspend fun emit(screenEvent: ScreenEvent) {
                handleScreenEvent(screenEvent, focusNode, firstHandler, secondHandler, loadingListener)
            }
        })
	}
}
