/*
 * Suspends while the view model's repository saves its preferences.
 */
package melnovo

class LoadPreferenceCoroutine(private val viewModel: UserPreferenceViewModel) {
    suspend operator fun invoke() {
        viewModel.appDataPrefUtil.savePreferences()
    }
}
