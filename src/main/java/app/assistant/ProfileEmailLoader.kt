/*
 * Fetches the stored user data preference and copies its profileEmail into the view model's
 * accountName state, overwriting the earlier value.
 */
package app.assistant

import kotlinx.coroutines.CoroutineScope

class ProfileEmailLoader(private val viewModel: AssistantViewModel) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        viewModel.accountName.value = viewModel.appDataPref.fetchUserDataPreference().profileEmail
    }
}
