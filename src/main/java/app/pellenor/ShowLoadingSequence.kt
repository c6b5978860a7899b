package app.pellenor

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

import kotlinx.coroutines.delay

/**
 * Focus event is sent first, then after a 250 ms pause, visibility becomes true.
 */
suspend fun showLoadingSequence(viewModel: PelleNorViewModel) {
    viewModel._eventsFlow.send(
        ScreenEvent.TextFieldFocused(viewModel.focusedTextField)
    )
    // Short pause before the visibility change is sent
    delay(250)
    viewModel._eventsFlow.send(ScreenEvent.VisibilityChanged(true))
}
