package app.enrollment2

import app.support.FieldKey

/** One-time events of the full-name editor: the field to focus, and the outcome of a save. */
sealed class UiEvent {
    data class RequestFocus(val field: FieldKey) : UiEvent()
    data object UpdateSuccess : UiEvent()
    data object UpdateFailed : UiEvent()
}
