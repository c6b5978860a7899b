/*
 * Collects screen events for as long as the flow runs, routing each one to a ScreenEventEmitter
 * that moves focus among the six pin fields or shows and hides the keyboard.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

/**
 * Handles the screen event collector.
 */
suspend fun screenEventCollector(
    ScreenEventCollector: Flow<ScreenEvent>,
    focusManager: FocusManager,
    focusRequester1: FocusRequester,
    focusRequester2: FocusRequester,
    focusRequester3: FocusRequester,
    focusRequester4: FocusRequester,
    focusRequester5: FocusRequester,
    focusRequester6: FocusRequester,
    softwareKeyboard: SoftwareKeyboardController?
) {
                    // collect suspends until the flow completes or the calling coroutine is
                    // cancelled; a single emitter instance handles every event, holding the same
                    // requesters and keyboard controller.
                    ScreenEventCollector.collect(
                        ScreenEventEmitter(
                            focusManager,
                            focusRequester1,
                            focusRequester2,
                            focusRequester3,
                            focusRequester4,
                            focusRequester5,
                            focusRequester6,
                            softwareKeyboard
                        )
                    )
}
