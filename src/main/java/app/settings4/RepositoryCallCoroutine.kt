/*
 * Saves the given key through the view model's consent repository.
 */
package app.settings4

class RepositoryCallCoroutine(
    private val viewModel: FeatureViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        viewModel.repository.saveConsent(key)
    }
}
