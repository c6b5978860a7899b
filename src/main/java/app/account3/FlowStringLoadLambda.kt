package app.account3

import flow.first

/**
 * Takes only the first stored value; null becomes an empty string so userNameText is never null.
 */
suspend fun HomeViewModel.loadFlowString() {
    userNameText.value = repository.getFcmTokenPreference().first() ?: ""
}
