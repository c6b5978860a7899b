package app.ship.ui

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

/**
 * Suspends for as long as the flow keeps emitting, handing every event to one collector built from
 * these targets.
 */
suspend fun ScreenEventFlowCollect(
    screenEventFlow: Flow<ScreenEvent>,
    focusTargetNode: o_2,
    focusRequesters: Triple<E_2, E_2, E_2>,
    focusRequester: E_2,
    keyboardController: K1_2?,
) {
    // The collector is created once per call, so every event in this collection goes to the same
    // focus targets.
    screenEventFlow.collect(
        ScreenEventCollector(
            focusTargetNode = focusTargetNode,
            focusRequesters = focusRequesters,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
        ),
    )
}
