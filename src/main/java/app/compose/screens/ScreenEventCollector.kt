package app.compose.screens

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

/**
 * Handles the screen event collector.
 */
suspend fun screenEventCollector(
    ScreenEventCollector: Flow<ScreenEvent>,
    focusManager: o_2,
    focusRequester1: E_2,
    focusRequester2: E_2,
    focusRequester3: E_2,
    focusRequester4: E_2,
    focusRequester5: E_2,
    focusRequester6: E_2,
    softwareKeyboard: K1_2?
) {
                    // collect suspends until the flow completes or the calling coroutine is
                    // cancelled; one emitter handles every event.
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
