package app.account3

import flow.i_2

internal class DataStoreValueLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        // The nickname is replaced with whatever the preferences store yields, even if that is
        // null or empty.
        viewModel.enrollmentNickname = i_2.k(viewModel.repository.preferencesStore)
    }
}
