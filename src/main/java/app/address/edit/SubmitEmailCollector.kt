/*
 * Fetches the email for key through melnoVoUseCase and hands every emitted Resource to
 * ResourceCollector until the flow ends.
 */
package app.address.edit

import kotlinx.coroutines.CoroutineScope
    internal class SubmitEmailCollector(private val viewModel: EditAddressViewModel, private val key: String) {
        suspend fun CoroutineScope.collect() {
            val flow = viewModel.melnoVoUseCase.fetchEmail(key)
            flow.collect(ResourceCollector(viewModel))
        }
    }
