package events

/** A one-off event that a view model sends to its screen. */
sealed class ViewEvent {
    /** The user submitted the form (the keyboard's done action). */
    object Submit : ViewEvent()
}
