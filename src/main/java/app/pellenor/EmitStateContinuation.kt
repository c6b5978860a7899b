/*
 * Emits a NavigateBack navigation event through the view model's events flow.
 */
package app.pellenor

import brirolia.NavigationEvent

suspend fun emitStateContinuation(viewModel: PelleNorViewModel) =
    viewModel.events.emit(NavigationEvent.NavigateBack)
