/*
 * Loads enrollments from appDataPref and publishes the returned list as the view model's
 * capabilityOverrides state, replacing any earlier value.
 */
package app.assistant

import kotlinx.coroutines.CoroutineScope

class ListLoader(private val viewModel: AssistantViewModel) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        val list = viewModel.appDataPref.loadEnrollments()
        viewModel.capabilityOverrides.value = list
    }
}
