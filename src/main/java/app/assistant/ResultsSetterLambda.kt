/*
 * Publishes a list given at construction as the view model's topics state when invoked.
 */
package app.assistant

import capability.CapabilityMatchResult
import kotlinx.coroutines.CoroutineScope

class ResultsSetterLambda(private val viewModel: AssistantViewModel, private val list: ArrayList<*>) :
    suspend (@ParameterName(name = "this") CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$LaunchedEffect`: CoroutineScope) {
        // The cast does not check the list's elements.
        viewModel.topics.value = list as List<CapabilityMatchResult>
    }
}
