/*
 * Wraps a state flow of options so that each emitted list is filtered to its displayed entries and
 * mapped to their buttons. Each new collector starts its own collection of the source.
 */
package app.account3

import app.home.FromMeMultiSelectOption
import app.home.SelectOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Emits the buttons of the displayed options
class SelectedPackagesFlow(
    private val source: MutableStateFlow<List<SelectOption>>,
) : Flow<List<SelectOption>> {
    /**
     * A state flow never completes, so this suspends until the collecting coroutine is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<List<SelectOption>>) {
        return source.collect(SelectedPackagesCollector(collector))
    }

    private class SelectedPackagesCollector(
        private val collector: FlowCollector<List<SelectOption>>,
    ) : FlowCollector<List<SelectOption>> {
        /**
         * For example, [A displayed, B hidden] emits [A.button], and an empty list emits an empty
         * list. Every element must be a FromMeMultiSelectOption, or the cast throws
         * ClassCastException.
         */
        override suspend fun emit(value: List<SelectOption>) {
            collector.emit(
                value.filter {
                    (it as FromMeMultiSelectOption).isDisplayed
                }.map {
                    (it as FromMeMultiSelectOption).button
                },
            )
        }
    }
}
