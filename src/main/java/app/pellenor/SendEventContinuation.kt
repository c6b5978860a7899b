/*
 * Sends a default screen event into the view model's _eventsFlow.
 */
package app.pellenor

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun sendEventContinuation(viewModel: PelleNorViewModel) {
    viewModel._eventsFlow.send(ScreenEvent.Default)
}
