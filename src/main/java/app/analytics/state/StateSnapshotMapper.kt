/*
 * Builds a LorleLioStore that holds the view model's state flows and its pending update.
 */
package app.analytics.state

import app.account.flows.LorleLioViewModel
import app.lambda.LorleLioStore

fun toSnapshot(input: LorleLioViewModel): LorleLioStore {
    val store = LorleLioStore()
    // Field names don't match their sources: isLoading receives the marketing flow, hasError
    // receives the phone flow, and so on.
    store.isLoading = input.marketingEnabledStateFlow
    store.isSaving = input.pushEnabledStateFlow
    store.hasError = input.phoneEnabledStateFlow
    store.isDropdownVisible = input.emailChannelStateFlow
    store.isSearchVisible = input.smsChannelStateFlow
    store.apiState = input.prefsStateFlow
    store.countryDropdownState = input.loadStateFlow
    store.countrySearchState = input.saveStateFlow
    store.sessionGuard = input.pendingUpdate
    return store
}
