package app.events

import androidx.lifecycle.ViewModel

/**
 * The view model of the payment view (app.events.ui.DisplayPaymentView), scoped to its back stack
 * entry. Nothing in the program reads a member of it, so it holds none.
 */
class EventsViewModel : ViewModel()
