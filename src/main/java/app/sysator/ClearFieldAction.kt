/*
 * Passes the given key to the repository's saveFcmToken call.
 */
package app.sysator

class ClearFieldAction(
    private val viewModel: PreferenceViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        viewModel.repository.saveFcmToken(key)
    }
}
