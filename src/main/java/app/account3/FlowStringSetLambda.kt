/*
 * Copies the first value of the repository's getUserStore flow into sessionTokenText, using an
 * empty string for null.
 */
package app.account3

import kotlinx.coroutines.flow.first

suspend fun HomeViewModel.loadFlowStringSet() {
    sessionTokenText.value = repository.getUserStore().first() ?: ""
}
