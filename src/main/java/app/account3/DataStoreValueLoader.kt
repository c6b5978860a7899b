/*
 * Suspends until the repository's preferences store emits, then stores that first value as
 * enrollmentNickname.
 */
package app.account3

import kotlinx.coroutines.flow.first

internal class DataStoreValueLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        viewModel.enrollmentNickname = viewModel.repository.preferencesStore.first()
    }
}
