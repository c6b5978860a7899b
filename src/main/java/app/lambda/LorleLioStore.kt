package app.lambda

import F0.y1_2
import app.lorlelio.LorleLioTracker

class LorleLioStore() {

    var text = ""
    /**
     * Each flag is wrapped by y1_2.g individually, so updates are made per field rather than by
     * copying the store.
     */
    var isLoading = y1_2.g(false)
    var isSaving = y1_2.g(false)
    var hasError = y1_2.g(false)
    var isSearchVisible = y1_2.g(ToggleState())
    /**
     * Only this toggle starts with initialValue true; the search toggle starts false.
     */
    var isDropdownVisible = y1_2.g(ToggleState(true))
    var apiState = y1_2.g(CommunicationPreferencesState())
    var countryDropdownState = y1_2.g(CountryDropdownState())
    var countrySearchState = y1_2.g(CountrySearchState())
    /**
     * Created fresh with each store, so a new store starts a new tracker.
     */
    var sessionGuard = LorleLioTracker()
}
