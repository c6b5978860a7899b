/*
 * Maps a stored permission flag onto the view model's search query flow. The value "true" stays
 * "true", an empty string becomes "false", and any other value leaves the current query unchanged.
 */
package app.melronix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PermissionFlagCollector(
    private val viewModel: StoreLocatorViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.searchQueryFlow.value =
            when (value) {
                "true" -> {
                    "true"
                }

                else -> {
                    if (value.isEmpty()) "false" else viewModel.searchQueryFlow.value
                }
            }
    }
}
