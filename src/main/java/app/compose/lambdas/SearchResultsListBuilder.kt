/*
 * Builds the search tab's lazy list from one SearchTabState snapshot: a message row, one row per
 * result, then a branch chosen by query length. It is a function object, so it can be passed
 * directly as lazy-list content, and every click goes to the SearchTabEvents callbacks.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.coroutines.shipment.SearchThresholds
import app.function.action.SearchTabEvents
import app.function.action.SearchTabState
import app.home.StateOrCapabilityCallback
import app.compose.lambdas.SupportComposables.TextRow as CharacterCountMessage
import app.compose.lambdas.SupportComposables.ResultItem as CapabilityRow
import app.compose.lambdas.SupportComposables.ResultList as CapabilityList
import app.compose.lambdas.SupportComposables.SupportButton

internal class SearchResultsListBuilder(
    private val section: SearchTabState,
    private val expanded: Boolean,
    private val callbacks: SearchTabEvents,
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        // The message row is told whether the result list is empty.
        scope.item { CharacterCountMessage(section.query, section.results.isEmpty(), expanded) }

        val results = section.results
        // Each row's click lambda captures its own capability, so onResultClick receives the
        // tapped item.
        scope.items(results) { capability ->
            CapabilityRow(capability, expanded) { callbacks.onResultClick(capability) }
        }

        // Short queries show the popular searches; longer ones show the placeholder and support entry
        if (section.query.length < SearchThresholds.minQueryLength) {
            // The check is strict less-than, so a query whose length equals minQueryLength takes
            // the else branch.
            scope.item {
                // remember keyed on callbacks keeps one callback wrapper across recompositions
                // until callbacks changes.
                CapabilityList(
                    section.popularSearches,
                    expanded,
                    remember(callbacks) { StateOrCapabilityCallback(callbacks, 1) },
                )
            }
        } else {
            scope.item(content = EntryPointComposables.itemPlaceholder)
            scope.item { SupportButton(callbacks.onSupportClick) }
        }
    }
}
