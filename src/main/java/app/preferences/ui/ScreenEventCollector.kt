/*
 * Suspending effect body that collects the screen event flow with a ScreenEventHandler built from
 * the focus and keyboard handles. collect suspends until the flow completes or the calling
 * coroutine is cancelled. Events are therefore handled only while that coroutine is active.
 */
package app.preferences.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

private class ScreenEventCollector(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        events.collect(
            ScreenEventHandler(
                focusManager,
                focusRequester,
                keyboardController
            )
        )
    }
}
