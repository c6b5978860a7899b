package app.profile3

import io.AnalyticsEvent
import io.ManagePaymentTracker
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState

// Tracks the page view and loads the payment methods.
suspend fun pageViewTrackSuspend(model: SavedCardUserState, callbacks: SavedCardUserEvent) {
    // The event is tracked before the payment methods are requested.
    ManagePaymentTracker.trackEvent(AnalyticsEvent.E7_12_1_9_1_MANAGE_PAYMENT_OPTION_PAGE_VIEW, model.userDataPreference, 2)
    callbacks.getPaymentMethods()
}
