/*
 * Reads the stored user data preference and copies its authToken into the view model's sessionId
 * state when invoked.
 */
package app.assistant

import kotlinx.coroutines.CoroutineScope

class AuthTokenLoader(private val viewModel: AssistantViewModel) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        viewModel.sessionId.value = viewModel.appDataPref.fetchUserDataPreference().authToken
    }
}
