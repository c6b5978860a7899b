/*
 * Copies the first value of the repository's getFcmTokenPreference flow into userNameText, using
 * an empty string for null.
 */
package app.account3

import kotlinx.coroutines.flow.first

suspend fun HomeViewModel.loadFlowString() {
    userNameText.value = repository.getFcmTokenPreference().first() ?: ""
}
