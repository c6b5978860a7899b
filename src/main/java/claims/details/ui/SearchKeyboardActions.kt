package claims.details.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.SearchViewModel

/**
 * Keyboard search action that tracks the claims tab search click and then notifies the keyboard controller, if any.
 */
class SearchKeyboardActions(
    private val searchState: SearchViewModel,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The event is tracked before the controller call, and the current search text is sent with
     * it.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        ClaimsEventTracker.track(
            event = AnalyticsEvent.E8_14_1_8_CLAIMS_TAB_SEARCH_BOX_SEARCH_CLICK,
            args = searchState.searchText.value
        )
        // Skipped when no keyboard controller was provided.
        keyboardController?.hide()
    }
}
