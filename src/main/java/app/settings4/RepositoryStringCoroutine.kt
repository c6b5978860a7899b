/*
 * Submits the given key through the view model's consent repository.
 */
package app.settings4

class RepositoryStringCoroutine(
    private val viewModel: FeatureViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        viewModel.repository.submitConsent(key)
    }
}
