/*
 * Fetches the stored user data preference and copies its profileName into the view model's
 * userNameField state, overwriting the earlier value.
 */
package app.assistant

import kotlinx.coroutines.CoroutineScope

class ProfileNameLoader(private val viewModel: AssistantViewModel) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        viewModel.userNameField.value = viewModel.appDataPref.fetchUserDataPreference().profileName
    }
}
