package app.account3

import kotlinx.coroutines.flow.first

/**
 * Reads the first stored value for [key] into the view model, or an empty string when there is none.
 */
class NicknameLoader(
    private val viewModel: HomeViewModel,
    private val key: String
) {
    suspend fun load() {
        // Only the first emission is read; a null stored value becomes "" so promoStateCopy is never
        // null.
        this.viewModel.promoStateCopy = (this.viewModel.repository.getStoreFor(this.key).first() as String?) ?: ""
    }
}
