/*
 * Collects a ScreenEvent flow with a ScreenEventCollector built from the given focus and keyboard
 * objects.
 */
package app.ship.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow

suspend fun ScreenEventFlowCollect(
    screenEventFlow: Flow<ScreenEvent>,
    focusTargetNode: FocusManager,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // collect suspends until the flow completes, and the single collector instance handles each
    // event in emission order.
    screenEventFlow.collect(
        ScreenEventCollector(
            focusTargetNode = focusTargetNode,
            focusRequesters = focusRequesters,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
        ),
    )
}
