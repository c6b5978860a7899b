/*
 * Reads the stored user data preference and publishes it on userDataState, replacing the previous
 * value.
 */
package app.quarodex

import kotlinx.coroutines.CoroutineScope

class UserPreferenceLoader(private val viewModel: TaldaRelViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val data = viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.userDataState.value = data
    }
}
