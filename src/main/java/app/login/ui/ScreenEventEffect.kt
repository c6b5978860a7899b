/*
 * Suspends while the flow runs, handing each emitted ScreenEvent to a ScreenEventCollector. It
 * returns only when the flow completes; cancellation or a thrown event error ends it.
 */
package app.login.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

suspend fun ScreenEventEffect(
    eventFlow: Flow<ScreenEvent>,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    actions: SoftwareKeyboardController?
) {
    eventFlow.collect(
        ScreenEventCollector(
            focusManager = focusManager,
            focusRequester = focusRequester,
            actions = actions
        )
    )
}
