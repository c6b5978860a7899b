package app.login.ui

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

/**
 * Suspends for as long as the flow stays active, so it is meant to be launched from an effect
 * scope that is cancelled with the screen.
 */
suspend fun ScreenEventEffect(
    eventFlow: Flow<ScreenEvent>,
    focusManager: o_2,
    focusRequester: E_2,
    actions: K1_2?
) {
    eventFlow.collect(
        ScreenEventCollector(
            focusManager = focusManager,
            focusRequester = focusRequester,
            actions = actions
        )
    )
}
